/*
 * Stand-in for CameraX's zoom math under its obfuscated name.
 */
package N

object c_2 {
    /** Linear zoom (0..1) of [ratio] between [min] and [max], on the reciprocal scale CameraX uses. */
    @JvmStatic
    fun x(ratio: Float, min: Float, max: Float): Float {
        if (max == min) return 0f
        if (ratio >= max) return 1f
        if (ratio <= min) return 0f
        return (1f / ratio - 1f / min) / (1f / max - 1f / min)
    }
}
