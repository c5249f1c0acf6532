package app.events

/** Hands each event to every listener, in the order they were added. */
class EventHub {
    @JvmField
    val listeners = ArrayList<(Event) -> Unit>()

    companion object {
        @JvmStatic
        fun dispatch(hub: EventHub, event: Event) {
            val current = synchronized(hub) { ArrayList(hub.listeners) }
            current.forEach { it(event) }
        }
    }
}
