package app.media

/** An event of the media player. */
typealias MediaEvent = app.player.PlayerEvent
