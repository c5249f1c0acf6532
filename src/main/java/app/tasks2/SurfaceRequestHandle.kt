package app.tasks2

/** A request for a surface. */
class SurfaceRequestHandle {
    /** Told the surface's transformation info each time it changes. */
    fun interface TransformationListener {
        fun setUpdateListener(info: CameraTransform)
    }
}
