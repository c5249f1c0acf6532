package app.media

/** A queue of SEI messages in presentation order. */
class SeiQueue {
    /** Takes each message with its timestamp as it leaves the queue. */
    fun interface Consumer {
        fun forwardTimestamp(timestamp: Long, buffer: ParsableBytes)
    }
}
