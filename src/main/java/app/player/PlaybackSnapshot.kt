package app.player

/** The player's playback parameters at the moment an event was made. */
class PlaybackSnapshot(@JvmField val value: Any?)
