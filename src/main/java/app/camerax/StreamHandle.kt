package app.camerax

/** A stream that a pending call gets as its result. */
open class StreamHandle
