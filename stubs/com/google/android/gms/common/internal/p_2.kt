// Stand-in for Play services' Preconditions (obfuscated name p_2).
package com.google.android.gms.common.internal

object p_2 {
    /** Returns [reference], or throws NullPointerException when it is null. */
    @JvmStatic
    fun <T> h(reference: T?): T = reference ?: throw NullPointerException("null reference")

    /** Throws IllegalArgumentException with [message] unless [expression] holds. */
    @JvmStatic
    fun a(message: Any?, expression: Boolean) {
        if (!expression) throw IllegalArgumentException(message.toString())
    }
}
