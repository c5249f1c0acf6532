package app.lists

/** Builds the lists of pigeon replies. */
object ListFactory {
    @JvmStatic
    fun of(value: Any?): List<Any?> = listOf(value)

    @JvmStatic
    fun ofAll(vararg values: Any?): List<Any?> = values.toList()
}
