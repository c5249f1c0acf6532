/*
 * Stand-in for Gson's JsonIOException (shaded, obfuscated name).
 */
package com.nimbusds.jose.shaded.gson

class p_2(message: String?) : RuntimeException(message)
