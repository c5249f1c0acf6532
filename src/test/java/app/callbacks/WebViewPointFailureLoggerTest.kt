/*
 * Runs the shared FailureLoggerTest cases on WebViewPointFailureLogger with four indexed type
 * names.
 */
package app.callbacks

class WebViewPointFailureLoggerTest : FailureLoggerTest(mapOf(0 to "WebViewPoint", 1 to "ResolutionSelector", 2 to "FocusMeteringAction", 9 to "Recorder"), ::WebViewPointFailureLogger)
