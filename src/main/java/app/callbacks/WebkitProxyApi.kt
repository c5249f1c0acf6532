package app.callbacks

/** A proxy api of the WebView plug-in, read through its registrar. */
typealias WebkitProxyApi = PigeonRegistrar
