package app.stream

import app.media.ParsableBytes

/** A queue of timed messages. */
class MessageQueue {
    /** Takes each message as it leaves the queue. */
    fun interface Consumer {
        fun dispatch(timeUs: Long, buffer: ParsableBytes)
    }
}
