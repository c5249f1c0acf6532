/*
 * Stand-in for CameraX's CameraFilter under its obfuscated name.
 */
package G

fun interface s_2 {
    fun a(infos: List<u_2>): List<u_2>
}
