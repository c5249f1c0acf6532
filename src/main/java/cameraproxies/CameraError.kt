package cameraproxies

/** An error on a CameraX plug-in channel: code, message and details. */
class CameraError(@JvmField val code: String?, @JvmField val errorMessage: String?, @JvmField val details: Any?) :
    RuntimeException(errorMessage)
