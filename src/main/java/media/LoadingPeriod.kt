package media

/** A media period that loads in steps. */
typealias LoadingPeriod = media.source.ProgressivePeriod
