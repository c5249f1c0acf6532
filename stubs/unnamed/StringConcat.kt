/*
 * Stand-in for the compiler's string-building helper: appends two parts and returns the text.
 */
package unnamed

object StringConcat {
    @JvmStatic
    fun concat(builder: StringBuilder, a: String?, b: String?): String =
        builder.append(a).append(b).toString()
}
