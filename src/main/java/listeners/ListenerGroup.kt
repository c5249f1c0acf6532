package listeners

/** Media3's listener set under this package's name; [Event] is sent to each listener. */
object ListenerGroup {
    interface Event : o3.n_2.a_2
}
