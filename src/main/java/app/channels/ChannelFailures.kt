package app.channels

import app.channelerrors.WebViewChannelErrors

/** Fails the callback of a WebView call whose channel could not be reached. */
object ChannelFailures {
    @JvmStatic
    fun reportWebChannelError(code: String, message: String, details: String, apiName: String, callback: (Any?) -> Any?) =
        WebViewChannelErrors.send(code, message, details, apiName, callback)
}
