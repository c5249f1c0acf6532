package usecases

import android.graphics.Rect
import android.util.Size
import cameras.BoundCamera

/** A camera use case: the camera it is bound to, the resolution attached to it and its view port crop; Dart's preview calls read it as a CameraRequestBuilder. */
open class BaseUseCase : app.tasks2.CameraRequestBuilder() {
    private var camera: BoundCamera? = null
    private var resolution: Size? = null
    var viewPortCropRect: Rect? = null

    /** Target Surface rotation (0..3). */
    @JvmField var targetRotation = 0

    fun bind(camera: BoundCamera?, resolution: Size?) {
        this.camera = camera
        this.resolution = resolution
    }

    fun getBoundCamera(): BoundCamera? = camera

    fun getAttachedResolution(): Size? = resolution

    /** Rotation of the output relative to the camera sensor, mirrored when asked. */
    fun getRelativeRotation(camera: BoundCamera, mirror: Boolean): Int {
        val rotation = camera.sensorRotationDegrees(targetRotation)
        return if (mirror) (360 - rotation) % 360 else rotation
    }
}
