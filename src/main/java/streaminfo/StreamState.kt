package streaminfo

/** Whether a camera stream is running. */
object StreamState {
    enum class Value { UNKNOWN, IDLE, STREAMING }
}
