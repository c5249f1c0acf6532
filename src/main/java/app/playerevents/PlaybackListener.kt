package app.playerevents

/** Told of the player's playback parameters. */
typealias PlaybackListener = app.player.PlayerListener
