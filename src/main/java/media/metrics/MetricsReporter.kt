package media.metrics

import android.media.metrics.NetworkEvent
import android.media.metrics.PlaybackErrorEvent
import android.media.metrics.PlaybackMetrics
import android.media.metrics.PlaybackSession

/** Reports a player's events to its platform metrics session. */
class MetricsReporter(platform: PlaybackSession?) {
    /** Hands the events reported to the platform session when there is one. */
    class Session(private val platform: PlaybackSession?) {
        fun reportPlaybackErrorEvent(event: PlaybackErrorEvent) {
            platform?.reportPlaybackErrorEvent(event)
        }

        fun reportNetworkEvent(event: NetworkEvent) {
            platform?.reportNetworkEvent(event)
        }

        fun reportPlaybackMetrics(metrics: PlaybackMetrics) {
            platform?.reportPlaybackMetrics(metrics)
        }
    }

    @JvmField
    val session = Session(platform)

    val playbackSession: Session get() = session
}
