/*
 * Stand-in for Guava's ListenableFuture: a Future whose listeners run on their executor once done.
 */
package com.google.common.util.concurrent

import java.util.concurrent.Executor
import java.util.concurrent.Future

interface ListenableFuture<V> : Future<V> {
    fun addListener(listener: Runnable, executor: Executor)
}
