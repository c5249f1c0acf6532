package relay

/** Relays text messages from a channel to its owner's listener. */
class TextEventRelay(@JvmField val host: Host) {
    fun interface Listener {
        fun onMessage(message: String)
    }

    class Owner(@JvmField val listener: Listener)

    class Host(@JvmField val `this$0`: Owner)
}
