package webview

// An error reported on a webview channel: its code, message and details.
class WebViewError(@JvmField val code: String?, @JvmField val errorMessage: String?, @JvmField val details: Any?) :
    RuntimeException(errorMessage)
