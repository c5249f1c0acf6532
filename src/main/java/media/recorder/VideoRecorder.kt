package media.recorder

import java.util.function.Consumer
import media.audio.AudioSourceError

/** The recorder's audio side. */
object VideoRecorder {
    /** Hands audio source errors to [`val$a`]. */
    class AudioCallback(@JvmField val `val$a`: Consumer<AudioSourceError>) : camera.video.Recording.AudioCallback
}
