package app.tasks2

/** Capture requests as the capture pipeline sees them. */
object CaptureRequests {
    /** The output of one capture request: its id and the image it produced, if any. */
    class Output(@JvmField val requestId: Int, @JvmField val image: Any? = null)
}
