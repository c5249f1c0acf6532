package app.events

/** An event of the app, with its detail. */
data class Event(val event: Detail? = null) {
    sealed class Detail {
        /** A text stamped with a time in milliseconds since the epoch. */
        data class Timed(val text: String, val time: Long) : Detail()
    }
}
