package graphics

/** A color packed as 0xAARRGGBB in the low 32 bits of a Long. */
class ColorValue(@JvmField val value: Long) {
    companion object {
        const val WHITE: Long = 0xFFFFFFFFL
        const val BLACK: Long = 0xFF000000L

        /** The color with its alpha replaced by alpha (0..1). */
        @JvmStatic
        fun withAlpha(alpha: Float, color: Long): Long {
            val a = (alpha.coerceIn(0f, 1f) * 255f + 0.5f).toLong()
            return (a shl 24) or (color and 0xFFFFFFL)
        }
    }
}
