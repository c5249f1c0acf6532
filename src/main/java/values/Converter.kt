package values

// Converts a stored value to its plain form: byte arrays become strings, anything else stays.
object Converter {
    @JvmStatic
    fun convert(value: Any?): Any? = if (value is ByteArray) String(value, Charsets.UTF_8) else value
}
