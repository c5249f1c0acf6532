/*
 * Checks WebSettingsFailureLogger against the tags for indexes 0, 1 and 9.
 */
package app.callbacks

class WebSettingsFailureLoggerTest : FailureLoggerTest(mapOf(0 to "WebSettings", 1 to "ZoomState", 9 to "CaptureRequestOptions"), ::WebSettingsFailureLogger)
