package app.events

/** A group of listeners that an event is sent to. */
class ListenerGroup {
    /** An event: sent to each listener in turn. */
    fun interface Event {
        fun invoke(listener: Any?)
    }

    /** An event under the notifier name. */
    fun interface Notifier : Event
}
