package webviewapi

/** The WebView channel error under this package's name. */
typealias WebViewError = webview.WebViewError
