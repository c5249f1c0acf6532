package app.callbacks

/** The WebView api under its proxy-api name. */
typealias WebViewProxyApi = WebViewApi
