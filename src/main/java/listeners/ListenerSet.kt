package listeners

// Media3's ListenerSet: an event is sent to each listener. o3.n_2.a_2 and the Listeners.Event of
// app.util and mediautil are this event under other names.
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
