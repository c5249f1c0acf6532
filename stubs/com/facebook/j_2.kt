// Stand-in for the Facebook SDK's GraphResponse (obfuscated name j_2): the body of a reply.
package com.facebook

open class j_2(@JvmField val a: String?)
