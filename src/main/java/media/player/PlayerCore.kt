package media.player

import media.common.Timeline

/** The player's state as the application thread sees it. */
class PlayerCore(@JvmField var playbackInfo: PlayerInternal.PlaybackInfo) {
    /** One media source of the playlist and its timeline. */
    class Holder(@JvmField var timeline: Timeline? = null)

    /** One applied state: the info, change reason, discontinuity and its position (ms). */
    class Applied(
        @JvmField val info: PlayerInternal.PlaybackInfo,
        @JvmField val positionDiscontinuity: Boolean,
        @JvmField val discontinuityReason: Int,
        @JvmField val discontinuityPositionMs: Long,
    )

    @JvmField var pendingOperations = 0
    @JvmField var discontinuityReason = 0
    @JvmField var hasDiscontinuity = false
    @JvmField var maskingIndex = -1
    @JvmField var maskingPositionMs = 0L
    @JvmField val holders = ArrayList<Any>()
    @JvmField val scratchPeriod = Timeline.Period()
    @JvmField val applied = ArrayList<Applied>()

    fun applyPlaybackInfo(
        info: PlayerInternal.PlaybackInfo, timelineChangeReason: Int, positionDiscontinuity: Boolean,
        discontinuityReason: Int, discontinuityPositionMs: Long, ignored: Int,
    ) {
        playbackInfo = info
        applied.add(Applied(info, positionDiscontinuity, discontinuityReason, discontinuityPositionMs))
    }
}
