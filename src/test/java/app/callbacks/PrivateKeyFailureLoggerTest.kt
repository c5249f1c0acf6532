/*
 * Checks that PrivateKeyFailureLogger tags each index's failure as mapped here.
 */
package app.callbacks

class PrivateKeyFailureLoggerTest : FailureLoggerTest(mapOf(0 to "PrivateKey", 1 to "CustomViewCallback", 2 to "Analyzer", 9 to "CameraCharacteristics"), ::PrivateKeyFailureLogger)
