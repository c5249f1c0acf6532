package app.player

/**
 * Told of the player's events: Media3's Player.Listener ([l3.y_2]) under every name the project's
 * events call it by. Each name that stands for the same event hands on to one method.
 */
interface PlayerListener : l3.y_2, app.playback.PlaybackListener {
    /** Told of an event of the player: its playback state, a format or an error. */
    fun onEvent(event: PlayerEvent) {}

    fun notifyWith(event: PlayerEvent) = onEvent(event)

    /** Told of the player's playback parameters. */
    fun onParametersChanged(parameters: Any?) {}

    fun onPlaybackUpdate(value: Any?) = onParametersChanged(value)

    override fun Q(value: Any?) = onParametersChanged(value)
}
