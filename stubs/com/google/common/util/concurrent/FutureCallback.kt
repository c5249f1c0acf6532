/*
 * Stand-in for Guava's FutureCallback: told a future's value or failure.
 */
package com.google.common.util.concurrent

interface FutureCallback<V> {
    fun onSuccess(result: V)

    fun onFailure(t: Throwable)
}
