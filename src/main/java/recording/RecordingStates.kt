package recording

/** The states that a recorder's video source reports. */
object RecordingStates {
    enum class State { ACTIVE_STREAMING, ACTIVE_NON_STREAMING, INACTIVE }
}
