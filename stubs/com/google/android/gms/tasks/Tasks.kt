/* Stand-in for Google Play services' Tasks helpers: waits for a Task on the calling thread. */
package com.google.android.gms.tasks

import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutionException

object Tasks {
    @JvmStatic
    fun <T> await(task: Task<T>): T {
        val done = CountDownLatch(1)
        task.addOnCompleteListener { done.countDown() }
        done.await()
        if (task.isSuccessful) @Suppress("UNCHECKED_CAST") return task.result as T
        throw ExecutionException(task.exception)
    }

    @JvmStatic
    fun <T> forResult(result: T): Task<T> = TaskCompletionSource<T>().also { it.setResult(result) }.task

    @JvmStatic
    fun <T> forException(exception: Exception): Task<T> = TaskCompletionSource<T>().also { it.setException(exception) }.task
}
