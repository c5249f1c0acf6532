package app.cameracore

/** A camera bound to a lifecycle: its information and its control. */
class BoundCamera(private val cameraInfo: CameraInfoHandle, val cameraControl: CameraControl) {
    fun info(): CameraInfoHandle = cameraInfo
}
