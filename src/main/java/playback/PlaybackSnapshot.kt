package playback

/** The player's state at one moment: its playback parameters. */
class PlaybackSnapshot(@JvmField val parameters: Any?)
