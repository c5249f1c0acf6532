package app.player

/** Told each player event. */
fun interface PlayerListener {
    fun onEvent(event: PlayerEvent)
}
