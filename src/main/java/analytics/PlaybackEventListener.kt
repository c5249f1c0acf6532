package analytics

/** Receives playback analytics events. */
interface PlaybackEventListener {
    /** When an event happened: the real time and the playback position, in ms. */
    class EventTime(@JvmField val realtimeMs: Long, @JvmField val positionMs: Long)
}
