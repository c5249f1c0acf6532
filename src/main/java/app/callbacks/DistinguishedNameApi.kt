package app.callbacks

/** The WebView plug-in's SslCertificate.DName api. */
open class DistinguishedNameApi(val pigeonRegistrar: PigeonRegistrar)
