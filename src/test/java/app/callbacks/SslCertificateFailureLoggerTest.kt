/*
 * Checks SslCertificateFailureLogger against the tags for indexes 0, 1 and 9.
 */
package app.callbacks

class SslCertificateFailureLoggerTest : FailureLoggerTest(mapOf(0 to "SslCertificate", 1 to "PlaneProxy", 9 to "VideoRecordEvent"), ::SslCertificateFailureLogger)
