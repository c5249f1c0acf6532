/*
 * Checks that SslErrorFailureLogger logs failures under each listed index's tag.
 */
package app.callbacks

class SslErrorFailureLoggerTest : FailureLoggerTest(mapOf(0 to "SslError", 1 to "WebResourceResponse", 2 to "ImageProxy", 9 to "DisplayOrientedMeteringPointFactory"), ::SslErrorFailureLogger)
