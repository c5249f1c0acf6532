package app.tasks2

/** A point of the camera view used for focus and metering, with its size. */
open class MeteringPoint(val x: Float, val y: Float, val value: Float)
