/*
 * Checks WebResourceErrorCompatFailureLogger's tags for indexes 0, 1, 2 and 9.
 */
package app.callbacks

class WebResourceErrorCompatFailureLoggerTest : FailureLoggerTest(mapOf(0 to "WebResourceErrorCompat", 1 to "ResolutionStrategy", 2 to "FocusMeteringActionBuilder", 9 to "VideoCapture"), ::WebResourceErrorCompatFailureLogger)
