/*
 * Checks WebSettingsCompatFailureLogger against the tags for indexes 0, 1 and 9.
 */
package app.callbacks

class WebSettingsCompatFailureLoggerTest : FailureLoggerTest(mapOf(0 to "WebSettingsCompat", 1 to "Recording", 9 to "CameraPermissionsError"), ::WebSettingsCompatFailureLogger)
