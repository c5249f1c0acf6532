/*
 * Stand-in for CameraX's AspectRatioStrategy under its obfuscated name: preferred ratio [a] and
 * fallback rule [b]; [c] is 4:3 with automatic fallback.
 */
package a0

class a_2(@JvmField val a: Int, @JvmField val b: Int) {
    companion object {
        @JvmField val c = a_2(0, 1)
    }
}
