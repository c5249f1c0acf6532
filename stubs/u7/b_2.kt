/*
 * Stand-in for CameraX's orientation helper under its obfuscated name: [p] turns a Surface rotation
 * into degrees.
 */
package u7

object b_2 {
    @JvmStatic
    fun p(rotation: Int): Int = when (rotation) {
        0 -> 0
        1 -> 90
        2 -> 180
        3 -> 270
        else -> throw IllegalArgumentException("Unsupported surface rotation: $rotation")
    }
}
