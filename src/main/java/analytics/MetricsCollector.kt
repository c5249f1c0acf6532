package analytics

/** Reports playback metrics to the platform's session. */
typealias MetricsCollector = media.metrics.MetricsReporter
