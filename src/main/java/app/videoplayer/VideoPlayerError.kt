package app.videoplayer

/** An error of the video player plug-in. */
class VideoPlayerError(message: String?) : RuntimeException(message)
