package app.webkit

import app.failures.FailureReporter

/** Completes the callback of a WebView call to Dart with its error. */
object WebkitCallbacks {
    @JvmStatic
    fun reportFailure(error: Throwable, apiName: String, callback: (Any?) -> Any?) = FailureReporter.report(error, apiName, callback)
}
