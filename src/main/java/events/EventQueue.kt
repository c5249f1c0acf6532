package events

import java.util.ArrayDeque

/** Events waiting for [sink]; [drain] hands them over in order. */
class EventQueue(private val sink: (Any?) -> Unit) {
    @JvmField
    val pending = ArrayDeque<Any>()

    companion object {
        /** The same as drain, under the name the dispatch code uses. */
        @JvmStatic
        fun dispatchPending(queue: EventQueue) = drain(queue)

        @JvmStatic
        fun drain(queue: EventQueue) {
            while (true) {
                val event = synchronized(queue) { queue.pending.poll() } ?: return
                queue.sink(event)
            }
        }
    }
}

/** The event queue under the name the dispatch code uses. */
typealias EventDispatcher = EventQueue
