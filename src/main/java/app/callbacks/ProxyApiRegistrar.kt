package app.callbacks

/** The WebView plug-in's registrar under the name its callbacks cast to. */
typealias ProxyApiRegistrar = WebViewFlutterApi
