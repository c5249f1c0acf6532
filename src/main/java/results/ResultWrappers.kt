package results

/** Wraps a value as a successful result. */
object ResultWrappers {
    fun wrap(value: Any?): Result<Any?> = Result.success(value)
}
