package dispatch

import eventmodel.PlatformEvent

/** A source of platform events; its listener receives them. */
class EventSource(private val listener: Listener) {
    fun interface Listener {
        fun onEvent(event: PlatformEvent)
    }

    fun eventListener(): Listener = listener
}
