package app.tasks2

/** A point of the camera view used for focus and metering, with its size: CameraX's MeteringPoint. */
typealias MeteringPoint = G.i0_2
