package bytes

/** Byte array helpers. */
object ByteArrays {
    /** Joins the arrays in order; a null array counts as empty. */
    @JvmStatic
    fun concat(vararg arrays: ByteArray?): ByteArray {
        val out = java.io.ByteArrayOutputStream()
        arrays.forEach { if (it != null) out.write(it) }
        return out.toByteArray()
    }

    /** [length] bytes of [bytes] from [start]. */
    @JvmStatic
    fun slice(bytes: ByteArray, start: Int, length: Int): ByteArray = bytes.copyOfRange(start, start + length)
}
