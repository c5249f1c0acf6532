/*
 * Stand-in for CameraX's CameraInfo under its obfuscated name.
 */
package G

interface u_2 {
    /** The lens facing: 0 front, 1 back, 2 external, -1 unknown. */
    fun lensFacing(): Int = -1

    /** The sensor's rotation in degrees relative to a Surface rotation (0..3); 0 when unknown. */
    fun sensorRotationDegrees(surfaceRotation: Int): Int = 0
}
