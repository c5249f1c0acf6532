package session

/** Work for a session that reports its updates to the session owner's listener. */
class SessionTask(@JvmField val host: Host) {
    fun interface Listener {
        fun onUpdate(update: SessionUpdate)
    }

    class Owner(@JvmField val listener: Listener)

    class Host(@JvmField val `this$0`: Owner)
}
