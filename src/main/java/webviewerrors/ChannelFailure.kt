package webviewerrors

import stripe.challenge.ChannelHandler

/** Fails a WebView callback whose channel could not be reached. */
object ChannelFailure {
    @JvmStatic
    fun report(code: String, message: String, details: String, channelName: String, callback: Any?) =
        ChannelHandler.reportFailure(code, message, details, channelName, callback)
}
