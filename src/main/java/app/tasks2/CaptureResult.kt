package app.tasks2

/** The result of one capture request: the request's tag and the frame number. */
data class CaptureResult(@JvmField val tag: Any?, @JvmField val frameNumber: Long)
