package batching

/** Collects items and hands them to the sink in one batch when flushed. */
class BatchQueue(private val sink: (List<Any?>) -> Unit) {
    @JvmField val lock = Any()
    @JvmField val pending = ArrayList<Any?>()

    fun add(item: Any?) {
        synchronized(lock) { pending.add(item) }
    }

    fun flush(items: List<Any?>) {
        sink(ArrayList(items))
    }
}
