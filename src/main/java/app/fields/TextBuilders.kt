package app.fields

/** Starts string builders from several parts. */
object TextBuilders {
    @JvmStatic
    fun join(vararg parts: Any?): StringBuilder {
        val builder = StringBuilder()
        for (part in parts) builder.append(part)
        return builder
    }
}
