package app.cameracore

/** A metering point, as its api reads it. */
typealias MeteringPointHandle = app.tasks2.MeteringPoint
