/*
 * Stand-in for CameraX's RecorderVideoCapabilities under its obfuscated name, over the video
 * profiles that the camera info [a] reports: [e] gives the profiles for a dynamic range, null when
 * the camera has none.
 */
package e0

open class N_2(@JvmField val a: N.L_2, @JvmField val b: Int) {
    class a_2(private val profiles: Map<j_2, g0.f_2>) {
        fun a(quality: j_2): g0.f_2? = profiles[quality]
    }

    fun e(range: G.G_2): a_2? = a.a[range]?.let { a_2(it) }
}
