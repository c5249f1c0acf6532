/*
 * Stand-in for the CameraX plug-in's VideoCapabilities ProxyApi under its obfuscated name; [b]
 * turns the channel's video quality into CameraX's.
 */
package yf

object n1_2 {
    @JvmStatic
    fun b(quality: z1_2): e0.j_2 = P_2.b(quality)
}
