/*
 * Stand-in for the CameraX plug-in's QualitySelector ProxyApi under its obfuscated name: [b] turns
 * the channel's video quality into CameraX's.
 */
package yf

open class P_2(registrar: l1_2) : D0_2(registrar) {
    companion object {
        @JvmStatic
        fun b(quality: z1_2): e0.j_2 = when (quality) {
            z1_2.SD -> e0.j_2.SD
            z1_2.HD -> e0.j_2.HD
            z1_2.FHD -> e0.j_2.FHD
            z1_2.UHD -> e0.j_2.UHD
            z1_2.LOWEST -> e0.j_2.LOWEST
            z1_2.HIGHEST -> e0.j_2.HIGHEST
        }
    }
}
