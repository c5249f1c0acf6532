package app.camerareply

import app.failures.FailureReporter

/** Completes the callback of a camera call to Dart with its error. */
object CameraCallbacks {
    @JvmStatic
    fun reportFailure(error: Throwable, apiName: String, callback: (Any?) -> Any?) = FailureReporter.report(error, apiName, callback)
}
