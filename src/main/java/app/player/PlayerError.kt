package app.player

/** An error of the video player plug-in. */
class PlayerError(message: String?) : RuntimeException(message)
