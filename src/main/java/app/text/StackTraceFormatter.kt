package app.text

/** Joins the parts of an error's details into one string. */
object StackTraceFormatter {
    @JvmStatic
    fun format(vararg parts: Any?): String = Strings.concat(*parts)
}
