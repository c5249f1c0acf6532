package app.video

/** An active video recording. */
class Recording {
    var isPaused = false
        private set
    var isClosed = false
        private set

    fun pause() {
        isPaused = true
    }

    fun close() {
        isClosed = true
    }
}
