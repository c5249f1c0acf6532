package listeners

// Media3's ListenerSet: an event is sent to each listener. o3.n_2.a_2 and the Listeners.Event of
// app.util and mediautil are this event under other names.
class ListenerSet<T> {
    fun interface Event<T> {
        fun invoke(listener: T)
    }
}
