package app.cameraerrors

import app.camerax.CameraFlutterError
import app.failures.FailureReporter

/** Fails the callback of a camera call whose channel could not be reached. */
object CameraChannelErrors {
    @JvmStatic
    fun send(code: String, message: String, details: String, apiName: String, callback: (Any?) -> Any?) =
        FailureReporter.report(CameraFlutterError(code, message, details), apiName, callback)
}
