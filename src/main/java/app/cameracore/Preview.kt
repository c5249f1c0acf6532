package app.cameracore

import android.util.Size

/** CameraX's Preview use case (a PreviewUseCase): it asks its surface provider for a surface of [resolution]. */
open class Preview(@JvmField val resolution: Size) : PreviewUseCase() {
    fun interface SurfaceProvider {
        fun onSurfaceRequested(resolution: Size)
    }

    @JvmField var surfaceProvider: SurfaceProvider? = null

    /** Sets the surface provider, which is asked for the preview's surface at once. */
    fun J(provider: SurfaceProvider?) {
        surfaceProvider = provider
        provider?.onSurfaceRequested(resolution)
    }
}
