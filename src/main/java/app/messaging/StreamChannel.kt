package app.messaging

/** An event stream of a channel: its handler hands events and errors to an [Handler.Emitter]. */
class StreamChannel {
    interface Handler {
        /** The sink of a stream's events. */
        fun interface Emitter {
            fun emitError(code: String?, message: String?)
        }
    }
}
