/*
 * Checks WebViewFailureLogger's tags for indexes 1 and 9 only.
 */
package app.callbacks

class WebViewFailureLoggerTest : FailureLoggerTest(mapOf(1 to "ExposureState", 9 to "CaptureRequestKey"), ::WebViewFailureLogger)
