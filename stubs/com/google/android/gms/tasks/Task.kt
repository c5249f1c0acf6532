/*
 * Stand-in for Google Play services' Task: a result that completes once, with a value or an exception.
 * Listeners added before completion run when it completes; those added after run at once.
 */
package com.google.android.gms.tasks

open class Task<T> {
    private val listeners = ArrayList<OnCompleteListener<T>>()
    private var value: T? = null
    var exception: Exception? = null
        private set
    var isComplete = false
        private set
    val isSuccessful: Boolean get() = isComplete && exception == null

    /** The result; a failed task throws its exception wrapped, an unfinished one IllegalStateException. */
    val result: T?
        get() {
            check(isComplete) { "Task is not yet complete" }
            exception?.let { throw RuntimeExecutionException(it) }
            return value
        }

    /** Like [result], but a failure of the given type is thrown as it is. */
    fun <X : Throwable> getResult(type: Class<X>): T? {
        exception?.let { if (type.isInstance(it)) throw it }
        return result
    }

    internal fun complete(result: T?, error: Exception?): Boolean {
        val toCall: List<OnCompleteListener<T>>
        synchronized(this) {
            if (isComplete) return false
            value = result
            exception = error
            isComplete = true
            toCall = ArrayList(listeners)
            listeners.clear()
        }
        toCall.forEach { it.onComplete(this) }
        return true
    }

    fun addOnCompleteListener(listener: OnCompleteListener<T>): Task<T> {
        synchronized(this) { if (!isComplete) { listeners.add(listener); return this } }
        listener.onComplete(this)
        return this
    }

    fun addOnSuccessListener(listener: OnSuccessListener<in T>): Task<T> = addOnCompleteListener {
        @Suppress("UNCHECKED_CAST")
        if (it.isSuccessful) listener.onSuccess(it.value as T)
    }

    fun addOnFailureListener(listener: OnFailureListener): Task<T> = addOnCompleteListener {
        it.exception?.let(listener::onFailure)
    }

    fun <R> continueWith(continuation: Continuation<T, R>): Task<R> {
        val next = TaskCompletionSource<R>()
        addOnCompleteListener {
            try {
                next.setResult(continuation.then(it))
            } catch (e: Exception) {
                next.setException(e)
            }
        }
        return next.task
    }

    class RuntimeExecutionException(cause: Throwable) : RuntimeException(cause)
}
