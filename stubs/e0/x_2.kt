/*
 * Stand-in for CameraX's video Quality list under its obfuscated name: [h] holds every quality that
 * names a real video size.
 */
package e0

object x_2 {
    @JvmField val h: List<j_2> = listOf(j_2.SD, j_2.HD, j_2.FHD, j_2.UHD, j_2.LOWEST, j_2.HIGHEST)
}
