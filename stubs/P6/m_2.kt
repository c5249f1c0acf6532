// Stand-in for the transport runtime's Uploader (obfuscated name P6.m_2): [b] is its event store,
// [c] its work scheduler.
package P6

open class m_2(@JvmField val b: Store, @JvmField val c: Scheduler) {
    fun interface Store {
        /** The transport contexts that have events waiting. */
        fun k(): Iterable<Any>
    }

    fun interface Scheduler {
        fun b(context: Any, attempt: Int)
    }
}
