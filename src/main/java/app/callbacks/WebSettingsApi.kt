package app.callbacks

/** The WebView plug-in's WebSettings api. */
open class WebSettingsApi(val pigeonRegistrar: PigeonRegistrar)
