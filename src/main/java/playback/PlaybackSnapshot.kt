package playback

/** The player's state at one moment: its playback parameters, which some events read as [value]. */
class PlaybackSnapshot(@JvmField val parameters: Any?) {
    val value: Any? get() = parameters
}
