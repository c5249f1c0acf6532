package app.cameracore

/** A camera bound to a lifecycle. */
class BoundCamera(private val cameraInfo: CameraInfoHandle) {
    fun info(): CameraInfoHandle = cameraInfo
}
