package camera.audio

import camera.executor.SerialExecutor
import camera.video.Recording

/** The audio source of a recording: its state, and the executor and callback that take its audio. */
class AudioRecordingSource {
    enum class State { CONFIGURED, STARTED, RELEASED }

    var state = State.CONFIGURED
    var executor: SerialExecutor? = null
    var callback: Recording.AudioCallback? = null
}
