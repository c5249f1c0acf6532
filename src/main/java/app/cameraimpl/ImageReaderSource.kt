package app.cameraimpl

/** CameraX's ImageReaderProxy under this package's name; [ImageListener] is told when an image is queued. */
interface ImageReaderSource : N.t0_2 {
    fun interface ImageListener {
        fun onImageAvailable(reader: ImageReaderSource)
    }
}
