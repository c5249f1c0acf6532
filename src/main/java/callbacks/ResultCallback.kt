package callbacks

/** Receives the outcome of an asynchronous operation. */
interface ResultCallback<T> {
    fun onSuccess(result: T?)

    fun onFailure(e: Throwable)
}
