package app.videoplayer

/** An error of the video player plug-in. */
typealias VideoPlayerError = Mf.g_2
