package camera2

/** Capture requests and their callbacks. */
object CaptureCallbacks {
    /** One capture request: its template and the surfaces it targets. */
    class Request(@JvmField val template: Int, @JvmField val surfaces: List<Any> = emptyList())
}
