package app.failures

/** Completes the callback of a call to Dart with the error its reply carried. */
object FailureReporter {
    @JvmStatic
    fun report(error: Throwable, apiName: String, callback: (Any?) -> Any?) {
        callback(Wf.n_2(Wf.n_2.a_2(error)))
    }
}
