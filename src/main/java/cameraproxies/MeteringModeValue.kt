package cameraproxies

/** The metering mode sent on the channel: the one Dart names. */
typealias MeteringModeValue = app.camerax.MeteringMode
