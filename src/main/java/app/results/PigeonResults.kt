package app.results

/** The replies of pigeon calls: [result] on success, [code, message, details] on error. */
object PigeonResults {
    @JvmStatic
    fun wrapResult(result: Any?): List<Any?> = listOf(result)

    @JvmStatic
    fun wrapError(vararg values: Any?): List<Any?> = values.toList()
}
