package callbacks

import outcomes.Failure

/** Receives the outcome of an asynchronous operation. */
interface ResultCallback<T> {
    fun onSuccess(result: T?)

    fun onFailure(e: Throwable)

    /** Hands a finished operation's value on: a Throwable or a Failure's error as a failure, anything else as the result. */
    @Suppress("UNCHECKED_CAST")
    fun onComplete(outcome: Any?) {
        when (outcome) {
            is Throwable -> onFailure(outcome)
            is Failure -> onFailure(outcome.error)
            else -> onSuccess(outcome as T?)
        }
    }
}
