package app.channel

/** The sink of an event channel's stream. */
fun interface EventEmitter {
    fun success(event: Any?)
}
