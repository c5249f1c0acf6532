// Stand-in for the CameraX plug-in's camera filter (obfuscated name yf.s_2): keeps only [cameraInfo].
package yf

class s_2(@JvmField val cameraInfo: G.u_2) : G.s_2 {
    override fun a(infos: List<G.u_2>): List<G.u_2> = infos.filter { it == cameraInfo }
}
