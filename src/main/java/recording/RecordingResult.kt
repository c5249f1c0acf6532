package recording

/** A recording that a [Recorder] starts, or finalizes with an error code (0 for none). */
class RecordingResult {
    var started = false
        private set
    var paused = false
        private set
    var errorCode: Int? = null
        private set

    fun start(paused: Boolean) {
        started = true
        this.paused = paused
    }

    fun finalize(errorCode: Int) {
        this.errorCode = errorCode
    }

    fun isFinalized(): Boolean = errorCode != null
}
