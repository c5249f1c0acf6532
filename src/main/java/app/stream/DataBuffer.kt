package app.stream

/** The bytes of a queued message, under this package's name. */
typealias DataBuffer = app.media.ParsableBytes
