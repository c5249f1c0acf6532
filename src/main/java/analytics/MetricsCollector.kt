package analytics

import android.media.metrics.PlaybackSession

/** Reports playback metrics to the platform's session. */
class MetricsCollector(@JvmField val playbackSession: PlaybackSession)
