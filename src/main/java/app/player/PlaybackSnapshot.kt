package app.player

/** The player's playback parameters at the moment an event was made. */
typealias PlaybackSnapshot = playback.PlaybackSnapshot
