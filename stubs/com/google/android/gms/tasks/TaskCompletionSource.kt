/* Stand-in for Google Play services Tasks' TaskCompletionSource: the producer side of a Task. */
package com.google.android.gms.tasks

class TaskCompletionSource<T> {
    val task = Task<T>()

    fun setResult(result: T) = check(task.complete(result, null)) { "Task is already complete" }

    fun setException(exception: Exception) = check(task.complete(null, exception)) { "Task is already complete" }

    fun trySetResult(result: T): Boolean = task.complete(result, null)

    fun trySetException(exception: Exception): Boolean = task.complete(null, exception)
}
