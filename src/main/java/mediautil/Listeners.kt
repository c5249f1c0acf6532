package mediautil

/** A listener set's event under the name the media code uses: Media3's ListenerSet.Event. */
object Listeners {
    interface Event : o3.n_2.a_2
}
