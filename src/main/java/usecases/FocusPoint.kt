package usecases

/** A metering point: normalised x and y and the size of the area around it. */
data class FocusPoint(val x: Float, val y: Float, val size: Float)
