package app.reporting

import app.failures.FailureReporter

/** Completes the callback of a camera call to Dart with its error. */
object ErrorReporter {
    @JvmStatic
    fun report(error: Throwable, apiName: String, callback: (Any?) -> Any?) = FailureReporter.report(error, apiName, callback)
}
