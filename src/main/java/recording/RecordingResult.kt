package recording

import app.video.Recording
import video.output.OutputOptions

/**
 * A recording to [output] (with audio or not) that a [Recorder] starts, pauses and finalizes with an error code (0 for
 * none); [events] hears each of these as a [VideoRecordEvent].
 */
class RecordingResult(@JvmField val output: OutputOptions, @JvmField val audio: Boolean, private val events: (VideoRecordEvent) -> Unit) {
    var started = false
        private set
    var paused = false
        private set
    var errorCode: Int? = null
        private set

    fun start(paused: Boolean) {
        started = true
        events(VideoRecordEvent(VideoRecordEvent.START))
        if (paused) pause(true)
    }

    fun pause(paused: Boolean) {
        this.paused = paused
        events(VideoRecordEvent(VideoRecordEvent.OTHER))
    }

    fun finalize(errorCode: Int) {
        this.errorCode = errorCode
        events(VideoRecordEvent(VideoRecordEvent.FINALIZE))
    }

    fun isFinalized(): Boolean = errorCode != null
}

/** What happened to a recording, by the name of its type on the Dart side (a pause or resume is a plain VideoRecordEvent). */
class VideoRecordEvent(@JvmField val type: String) {
    companion object {
        const val START = "VideoRecordEventStart"
        const val OTHER = "VideoRecordEvent"
        const val FINALIZE = "VideoRecordEventFinalize"
    }
}

/** CameraX's PendingRecording: a recording of [recorder] to [output], started with the listener that hears its events. */
class PendingRecording(private val recorder: Recorder, private val output: OutputOptions) : e0.w_2() {
    override fun a(listener: yf.A1_2): Any = Recording(recorder).also { recorder.start(RecordingResult(output, h, listener::a)) }
}
