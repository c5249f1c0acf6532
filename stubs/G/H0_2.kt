/*
 * Stand-in for CameraX's ZoomState under its obfuscated name; [c] is the zoom ratio.
 */
package G

fun interface H0_2 {
    fun c(): Float
}
