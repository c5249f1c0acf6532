package player

/** Told when the player's playback parameters change. */
typealias PlayerListener = app.player.PlayerListener
