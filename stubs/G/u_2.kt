/*
 * Stand-in for CameraX's CameraInfo under its obfuscated name.
 */
package G

interface u_2 {
    /** The lens facing: 0 front, 1 back, 2 external, -1 unknown. */
    fun lensFacing(): Int = -1
}
