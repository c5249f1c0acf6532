package app.util

/** A listener set's event (Media3's ListenerSet.Event): invoke runs it on one listener. */
object Listeners {
    interface Event : o3.n_2.a_2
}
