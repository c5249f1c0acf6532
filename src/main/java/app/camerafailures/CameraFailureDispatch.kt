package app.camerafailures

import app.failures.FailureReporter

/** Completes the callback of a camera call to Dart with its error. */
object CameraFailureDispatch {
    @JvmStatic
    fun deliverCameraError(error: Throwable, apiName: String, callback: (Any?) -> Any?) = FailureReporter.report(error, apiName, callback)
}
