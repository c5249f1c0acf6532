/*
 * Stand-in for CameraX's ImmutableZoomState under its obfuscated name: zoom ratio, max ratio, min
 * ratio and linear zoom.
 */
package S

data class a_2(val a: Float, val b: Float, val c: Float, val d: Float) : G.H0_2 {
    /** The zoom ratio, as ZoomState reports it. */
    override fun c(): Float = a

    fun maxZoomRatio(): Float = b

    fun minZoomRatio(): Float = c

    fun linearZoom(): Float = d
}
