package mediautil

/** A set of listeners that events are sent to, one by one. */
class Listeners<T> {
    fun interface Event {
        fun invoke(o: Any?)
    }

    private val listeners = java.util.concurrent.CopyOnWriteArrayList<T>()

    fun add(listener: T) {
        listeners.add(listener)
    }

    fun send(event: Event) {
        for (listener in listeners) event.invoke(listener)
    }
}
