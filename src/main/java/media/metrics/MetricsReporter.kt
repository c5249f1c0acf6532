package media.metrics

import android.media.metrics.NetworkEvent
import android.media.metrics.PlaybackErrorEvent
import android.media.metrics.PlaybackMetrics
import android.media.metrics.PlaybackSession

/** Reports a player's events to its platform metrics session. */
class MetricsReporter(platform: PlaybackSession?) {
    /** Keeps the events reported and hands them to the platform session when there is one. */
    class Session(private val platform: PlaybackSession?) {
        @JvmField val reported = ArrayList<Any>()

        fun reportPlaybackErrorEvent(event: PlaybackErrorEvent) {
            reported.add(event)
            platform?.reportPlaybackErrorEvent(event)
        }

        fun reportNetworkEvent(event: NetworkEvent) {
            reported.add(event)
            platform?.reportNetworkEvent(event)
        }

        fun reportPlaybackMetrics(metrics: PlaybackMetrics) {
            reported.add(metrics)
            platform?.reportPlaybackMetrics(metrics)
        }
    }

    @JvmField
    val session = Session(platform)

    val playbackSession: Session get() = session
}
