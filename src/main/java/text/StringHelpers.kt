package text

/** Small string helpers. */
object StringHelpers {
    @JvmStatic
    fun concat(first: String?, second: String?): String = first + second
}
