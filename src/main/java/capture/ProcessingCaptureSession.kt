package capture

/** A camera capture session whose frames pass through a processor; it is closed, then released. */
open class ProcessingCaptureSession {
    var closed = false
        private set
    var released = false
        private set

    open fun close() {
        closed = true
    }

    open fun release() {
        released = true
    }
}
