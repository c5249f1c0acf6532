package usecases

/** A metering point, under this package's name. */
typealias FocusPoint = app.tasks2.MeteringPoint
