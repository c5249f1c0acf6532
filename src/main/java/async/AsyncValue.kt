package async

/** The result of an asynchronous step. */
sealed class AsyncValue {
    data class Success(val value: Any?) : AsyncValue()
}
