/*
 * Checks WebViewClientFailureLogger against the tags for indexes 0, 1 and 9.
 */
package app.callbacks

class WebViewClientFailureLoggerTest : FailureLoggerTest(mapOf(0 to "WebViewClient", 1 to "FallbackStrategy", 9 to "CameraInfo"), ::WebViewClientFailureLogger)
