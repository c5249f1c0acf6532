package playback

// Receives playback events; EventInfo tells when and where an event happened.
interface PlaybackListener {
    class EventInfo(@JvmField val realtimeMs: Long)
}
