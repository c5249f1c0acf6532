package callbacks

/** Receives the outcome of an asynchronous operation. */
interface ResultCallback<T> {
    fun onSuccess(result: T?)

    fun onFailure(e: Throwable)

    /** Hands a finished operation's value on: a Throwable as a failure, anything else as the result. */
    @Suppress("UNCHECKED_CAST")
    fun onComplete(outcome: Any?) {
        if (outcome is Throwable) onFailure(outcome) else onSuccess(outcome as T?)
    }
}
