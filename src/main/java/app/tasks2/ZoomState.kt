package app.tasks2

/** CameraX's zoom state: the immutable zoom state (ratio, max, min, linear zoom) under its camera name. */
typealias ZoomState = S.a_2
