/*
 * Stand-in for CameraX's CameraInfoInternal under its obfuscated name; [a] holds the video profiles
 * of each quality the camera records, by dynamic range.
 */
package N

open class L_2 : G.u_2 {
    @JvmField val a = HashMap<G.G_2, Map<e0.j_2, g0.f_2>>()
}
