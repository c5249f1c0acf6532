// Stand-in for the Facebook SDK's GraphRequest (obfuscated name f_2): [b_2] is its callback.
package com.facebook

open class f_2 {
    /** Told the response of one request. */
    fun interface b_2 {
        fun b(response: j_2)
    }
}
