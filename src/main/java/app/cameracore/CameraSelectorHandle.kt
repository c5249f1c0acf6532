package app.cameracore

/** Picks a camera by lens facing. */
data class CameraSelectorHandle(val lensFacing: Int)
