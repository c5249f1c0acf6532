package player

/** Told when the player's playback parameters change. */
fun interface PlayerListener {
    fun onParametersChanged(parameters: Any?)
}
