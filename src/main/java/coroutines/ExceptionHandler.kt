package coroutines

/** Told about an exception no coroutine caught. */
fun interface ExceptionHandler {
    fun handle(exception: Throwable)
}
