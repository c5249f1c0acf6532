package app.callbacks

class WebResourceErrorFailureLoggerTest : FailureLoggerTest(mapOf(0 to "WebResourceError", 1 to "PendingRecording", 2 to "ProcessCameraProvider", 9 to "CameraSelector"), ::WebResourceErrorFailureLogger)
