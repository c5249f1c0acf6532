package app.player

/** An error of the video player plug-in. */
typealias PlayerError = Mf.g_2
