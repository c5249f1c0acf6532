package cameras

/** A camera a use case is bound to: its sensor orientation in degrees and which way it faces. */
class BoundCamera(@JvmField val sensorOrientation: Int, @JvmField val frontFacing: Boolean) {
    /** The sensor rotation relative to a Surface rotation (0..3). */
    fun sensorRotationDegrees(surfaceRotation: Int): Int {
        val degrees = surfaceRotation * 90
        return if (frontFacing) (sensorOrientation + degrees) % 360 else (sensorOrientation - degrees + 360) % 360
    }
}
