package media.player

import media.common.Timeline

/** What the playback thread tells the player. */
object PlayerInternal {
    /** A period of the timeline; an ad when [adGroupIndex] is set. */
    data class PeriodId(@JvmField val uid: Any, @JvmField val adGroupIndex: Int = -1) {
        fun isAd(): Boolean = adGroupIndex != -1
    }

    /** The playback state: timeline, playing period, its start and the current position (us). */
    class PlaybackInfo(
        @JvmField val timeline: Timeline,
        @JvmField val periodId: PeriodId,
        @JvmField val startPosition: Long,
        @JvmField val currentPosition: Long,
    )

    /** A new state, the operations it acknowledges and any position discontinuity. */
    class InfoUpdate(
        @JvmField val playbackState: PlaybackInfo,
        @JvmField val operationAcks: Int,
        @JvmField val positionDiscontinuity: Boolean = false,
        @JvmField val discontinuityReason: Int = 0,
    )
}
