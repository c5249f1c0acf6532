/*
 * Checks SslCertificateDNameFailureLogger against the tags for indexes 0, 1 and 9.
 */
package app.callbacks

class SslCertificateDNameFailureLoggerTest : FailureLoggerTest(mapOf(0 to "SslCertificateDName", 1 to "ImageProxyUtils", 9 to "MeteringPointFactory"), ::SslCertificateDNameFailureLogger)
