package app.cameracore

/** A metering point, under this package's name. */
typealias MeterPoint = app.tasks2.MeteringPoint
