/*
 * Checks SslErrorHandlerFailureLogger for indexes 0, 1 and 2. No index 9 case is listed.
 */
package app.callbacks

class SslErrorHandlerFailureLoggerTest : FailureLoggerTest(mapOf(0 to "SslErrorHandler", 1 to "GeolocationPermissionsCallback", 2 to "LiveData"), ::SslErrorHandlerFailureLogger)
