package app.callbacks

class WebViewFailureLoggerTest : FailureLoggerTest(mapOf(0 to "WebView", 1 to "ExposureState", 9 to "CaptureRequestKey"), ::WebViewFailureLogger)
