package app.camerax

/** An error sent over a camera plug-in channel: its code, message and details. */
class CameraFlutterError(val code: String, val errorMessage: String?, val details: Any?) : Throwable(errorMessage)
