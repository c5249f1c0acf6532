package app.callbacks

class WebSettingsCompatFailureLoggerTest : FailureLoggerTest(mapOf(0 to "WebSettingsCompat", 1 to "Recording", 2 to "CameraControl", 9 to "CameraPermissionsError"), ::WebSettingsCompatFailureLogger)
