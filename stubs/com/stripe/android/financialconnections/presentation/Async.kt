/*
 * Stand-in for the payment SDK's Async: the state of a request, not started, loading, or succeeded
 * with a value (a_3).
 */
package com.stripe.android.financialconnections.presentation

sealed class Async<out T> {
    object Uninitialized : Async<Nothing>()

    object Loading : Async<Nothing>()

    data class a_3<out T>(@JvmField val a: T) : Async<T>()
}
