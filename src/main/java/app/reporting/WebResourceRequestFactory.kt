package app.reporting

/** Fails a WebView or camera pigeon_newInstance callback with the error the Dart side answered. */
object WebResourceRequestFactory {
    @JvmStatic
    fun fail(error: Throwable, apiName: String, callback: Any?) =
        @Suppress("UNCHECKED_CAST") D.o_2.e(error, apiName, callback as (Any?) -> Any?)
}
