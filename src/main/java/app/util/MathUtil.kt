package app.util

/** Clamping under this package's name. */
object MathUtil {
    @JvmStatic
    fun clamp(value: Long, min: Long, max: Long): Long = maxOf(min, minOf(value, max))
}
