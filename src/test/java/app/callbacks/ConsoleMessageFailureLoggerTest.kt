/*
 * Checks ConsoleMessageFailureLogger's tags for indexes 0, 1, 2 and 9.
 */
package app.callbacks

class ConsoleMessageFailureLoggerTest : FailureLoggerTest(mapOf(0 to "ConsoleMessage", 1 to "AspectRatioStrategy", 2 to "FocusMeteringResult", 9 to "VideoOutput"), ::ConsoleMessageFailureLogger)
