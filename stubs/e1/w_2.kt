/*
 * Stand-in for Compose's Color (obfuscated name): a holds ARGB in its low 32 bits; b(alpha, color)
 * replaces the alpha; b and f are black and white.
 */
package e1

data class w_2(@JvmField val a: Long) {
    companion object {
        @JvmField
        val b: Long = 0xff000000L

        @JvmField
        val f: Long = 0xffffffffL

        @JvmStatic
        fun b(alpha: Float, color: Long): Long =
            ((Math.round(alpha.coerceIn(0f, 1f) * 255).toLong() shl 24) or (color and 0xffffffL))
    }
}
