package app.camerachannels

/** Fails the callback of a camera call whose channel could not be reached. */
object CameraChannelFailures {
    @JvmStatic
    fun reportCameraChannelError(code: String, message: String, details: String, apiName: String, callback: (Any?) -> Any?) =
        app.cameraerrors.CameraChannelErrors.send(code, message, details, apiName, callback)
}
