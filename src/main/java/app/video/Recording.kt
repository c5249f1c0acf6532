package app.video

import recording.Recorder

/** An active video recording of [recorder]. */
class Recording(private val recorder: Recorder) {
    fun pause() = recorder.pause()

    fun resume() = recorder.resume()

    fun close() = recorder.stop()
}
