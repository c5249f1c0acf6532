// Stand-in for Play services' Preconditions.
package com.google.android.gms.common.internal

object Preconditions {
    /** Returns [reference], or throws NullPointerException when it is null. */
    @JvmStatic
    fun <T> checkNotNull(reference: T?): T = reference ?: throw NullPointerException("null reference")

    /** Throws IllegalArgumentException with [errorMessage] unless [expression] holds. */
    @JvmStatic
    fun checkArgument(expression: Boolean, errorMessage: Any?) {
        if (!expression) throw IllegalArgumentException(errorMessage.toString())
    }
}
