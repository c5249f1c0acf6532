package strings

/** Joins parts into one string; a null part is written as "null". */
object StringConcat {
    @JvmStatic
    fun concat(vararg parts: Any?): String {
        val builder = StringBuilder()
        for (part in parts) builder.append(part)
        return builder.toString()
    }
}
