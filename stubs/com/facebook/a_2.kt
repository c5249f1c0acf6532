/* Stand-in for the Facebook SDK's AccessToken under its obfuscated name: b_2.b gives the current token. */
package com.facebook

class a_2 {
    object b_2 {
        @JvmField
        var current: Any? = null

        @JvmStatic
        fun b(): Any? = current
    }
}
