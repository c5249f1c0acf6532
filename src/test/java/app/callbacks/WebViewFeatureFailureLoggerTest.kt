/*
 * Checks WebViewFeatureFailureLogger's tags for indexes 0, 1, 2 and 9.
 */
package app.callbacks

class WebViewFeatureFailureLoggerTest : FailureLoggerTest(mapOf(0 to "WebViewFeature", 1 to "ImageCapture", 2 to "VideoRecordEventStart", 9 to "Preview"), ::WebViewFeatureFailureLogger)
