package app.playerevents

/** Told of the player's playback parameters. */
fun interface PlaybackListener {
    fun onPlaybackUpdate(value: Any?)
}
