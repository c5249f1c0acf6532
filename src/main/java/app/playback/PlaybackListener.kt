package app.playback

/** Told the events of playback. */
interface PlaybackListener {
    /** Where a playback event comes from. */
    interface Origin
}
