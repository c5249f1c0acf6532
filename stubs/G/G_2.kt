/*
 * Stand-in for CameraX's DynamicRange under its obfuscated name: encoding [a] and bit depth [b];
 * [d] is SDR.
 */
package G

data class G_2(val a: Int, val b: Int) {
    companion object {
        @JvmField val d = G_2(1, 8)
    }
}
