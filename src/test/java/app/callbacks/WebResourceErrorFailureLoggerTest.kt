/*
 * Checks WebResourceErrorFailureLogger's tags for indexes 1, 2 and 9 only.
 */
package app.callbacks

class WebResourceErrorFailureLoggerTest : FailureLoggerTest(mapOf(1 to "PendingRecording", 2 to "ProcessCameraProvider", 9 to "CameraSelector"), ::WebResourceErrorFailureLogger)
