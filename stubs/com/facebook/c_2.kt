/* Stand-in for a Facebook SDK callback under its obfuscated name: a runs it. */
package com.facebook

fun interface c_2 {
    fun a()
}
