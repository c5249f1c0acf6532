package app.listeners

/** Told each media event. */
typealias MediaListener = app.player.PlayerListener
