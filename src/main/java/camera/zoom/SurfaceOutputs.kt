package camera.zoom

import camera.video.SurfaceUpdateListener

/** The outputs of a surface. */
class SurfaceOutputs {
    /** An output not yet ready, with its listeners; a child output also has its [parent]. */
    class PendingOutput(parent: PendingOutput? = null) {
        val parent: PendingOutput = parent ?: this
        val listeners = ArrayList<SurfaceUpdateListener>()
    }
}
