package app.media

/** A seeker that searches the stream; [TimeConverter] maps a time in microseconds to the target it searches for. */
object SearchSeeker {
    fun interface TimeConverter {
        fun toTargetTime(timeUs: Long): Long
    }
}
