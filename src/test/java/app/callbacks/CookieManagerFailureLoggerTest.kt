/*
 * Checks that CookieManagerFailureLogger logs failures under each listed index's tag.
 */
package app.callbacks

class CookieManagerFailureLoggerTest : FailureLoggerTest(mapOf(0 to "CookieManager", 1 to "CameraState", 2 to "CaptureRequest", 9 to "ResolutionInfo"), ::CookieManagerFailureLogger)
