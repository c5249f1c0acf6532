package app.resolution

/** CameraX's AspectRatioStrategy under this package's name. */
typealias AspectRatioStrategy = a0.a_2
