package app.cameracore

import app.tasks2.CameraTransform
import app.tasks2.SurfaceRequestHandle
import usecases.BaseUseCase

/** A preview use case: its target rotation, sent to its surface's [listener] when outputs update. */
open class PreviewUseCase : BaseUseCase() {
    var listener: SurfaceRequestHandle.TransformationListener? = null

    /** Sets the rotation; false when it is the one already set. */
    fun applyTargetRotation(rotation: Int): Boolean {
        if (rotation == targetRotation) return false
        targetRotation = rotation
        return true
    }

    fun updateOutputs() {
        listener?.setUpdateListener(CameraTransform(targetRotation))
    }
}
