/*
 * Stand-in for the Kotlin intrinsics helpers under their obfuscated name: r checks that a provided
 * value is not null. Compose's color and applier helpers share the name: F is a color's
 * luminance, I its ARGB int, D the invalid-applier failure.
 */
package A0

object l0_2 {
    @JvmStatic
    fun r(value: Any?) {
        if (value == null) throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
    }

    /** Relative luminance of an ARGB color in the low 32 bits. */
    @JvmStatic
    fun F(color: Long): Float {
        val argb = color.toInt()
        return 0.2126f * channel(argb shr 16) + 0.7152f * channel(argb shr 8) + 0.0722f * channel(argb)
    }

    private fun channel(bits: Int): Float {
        val c = (bits and 0xff) / 255f
        return if (c <= 0.04045f) c / 12.92f else Math.pow(((c + 0.055f) / 1.055f).toDouble(), 2.4).toFloat()
    }

    @JvmStatic
    fun I(color: Long): Int = color.toInt()

    @JvmStatic
    fun D(): Nothing = throw IllegalStateException("Invalid applier")
}
