package channel

import webview.WebViewError

// Errors for a call that found nothing listening on its channel.
object ChannelErrors {
    @JvmStatic
    fun create(code: String, message: String, details: String?): WebViewError = WebViewError(code, message, details)
}
