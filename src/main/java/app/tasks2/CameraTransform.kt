package app.tasks2

/** How a camera surface is turned: its rotation in degrees. */
data class CameraTransform(val rotationDegrees: Int)
