package app.failures

/** Completes the callback of a WebView call to Dart with its error. */
object FailureDispatch {
    @JvmStatic
    fun deliverWebError(error: Throwable, apiName: String, callback: (Any?) -> Any?) = FailureReporter.report(error, apiName, callback)
}
