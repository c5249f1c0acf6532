package listeners

// Listeners that an event is sent to, one after another.
class ListenerSet<T> {
    private val listeners = ArrayList<T>()

    fun add(listener: T) {
        listeners.add(listener)
    }

    fun send(event: Event<T>) {
        for (listener in listeners.toList()) event.invoke(listener)
    }

    fun interface Event<T> {
        fun invoke(listener: T)
    }
}
