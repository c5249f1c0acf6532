package app.player

/** An event of the player. */
open class PlayerEvent
