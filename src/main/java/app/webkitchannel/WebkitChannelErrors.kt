package app.webkitchannel

import app.channelerrors.WebViewChannelErrors

/** Fails the callback of a WebView call whose channel could not be reached. */
object WebkitChannelErrors {
    @JvmStatic
    fun reportConnectionError(code: String, message: String, details: String, apiName: String, callback: (Any?) -> Any?) =
        WebViewChannelErrors.send(code, message, details, apiName, callback)
}
