package app.channelerrors

import app.callbacks.PigeonError
import app.failures.FailureReporter

/** Fails the callback of a WebView call whose channel could not be reached. */
object WebViewChannelErrors {
    @JvmStatic
    fun send(code: String, message: String, details: String, apiName: String, callback: (Any?) -> Any?) =
        FailureReporter.report(PigeonError(code, message, details), apiName, callback)
}
