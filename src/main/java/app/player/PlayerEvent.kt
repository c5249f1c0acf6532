package app.player

/** An event of the player: its playback state, a format (android.media.MediaFormat) or an error. */
typealias PlayerEvent = Any
