package media.audio

/** An error of the audio source after it started. */
class AudioSourceError(message: String?, cause: Throwable? = null) : Exception(message, cause)
