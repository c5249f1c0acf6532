package webviewapi

/** The WebView plug-in's registrar under this package's name. */
typealias ProxyRegistrar = app.callbacks.WebViewFlutterApi
