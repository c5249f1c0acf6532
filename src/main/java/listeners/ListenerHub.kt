package listeners

/** Fans events out to its entries. */
class ListenerHub {
    /** One registered listener. */
    class Entry(@JvmField val listener: Any)

    @JvmField val entries = java.util.concurrent.CopyOnWriteArrayList<Entry>()
}
