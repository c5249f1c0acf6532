package app.util

/** A list of listeners that an event is sent to. */
class ListenerList {
    /** An event: sent to each listener in turn. */
    fun interface Event {
        fun invoke(listener: Any?)
    }
}
