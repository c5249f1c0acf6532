package app.dispatch

/** CameraX's CameraAccessExceptionCompat: a camera that could not be reached. */
class CameraAccessFailure(message: String?, cause: Throwable?) : Exception(message, cause)
