/*
 * Stand-in for Guava's Futures: an already completed future, and the value of a done one.
 */
package com.google.common.util.concurrent

import java.util.concurrent.Executor
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit

object Futures {
    @JvmStatic
    fun <V> immediateFuture(value: V): ListenableFuture<V> = object : ListenableFuture<V> {
        override fun addListener(listener: Runnable, executor: Executor) = executor.execute(listener)
        override fun cancel(mayInterruptIfRunning: Boolean) = false
        override fun isCancelled() = false
        override fun isDone() = true
        override fun get(): V = value
        override fun get(timeout: Long, unit: TimeUnit): V = value
    }

    /** The value of a future that is done; throws IllegalStateException if it is not. */
    @JvmStatic
    fun <V> getDone(future: Future<V>): V {
        check(future.isDone) { "Future was expected to be done: $future" }
        return future.get()
    }
}
