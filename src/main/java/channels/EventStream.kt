package channels

/** An event stream of a channel: its listener sends events into a [Listener.Sink]. */
class EventStream {
    interface Listener {
        fun interface Sink {
            fun send(event: Any?)
        }
    }
}
