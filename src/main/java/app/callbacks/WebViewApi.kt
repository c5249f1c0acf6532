package app.callbacks

/** The WebView plug-in's WebView api. */
open class WebViewApi(val pigeonRegistrar: PigeonRegistrar)
