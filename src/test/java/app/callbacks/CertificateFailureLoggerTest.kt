/*
 * Checks that CertificateFailureLogger logs each index's failures under these tags.
 */
package app.callbacks

class CertificateFailureLoggerTest : FailureLoggerTest(mapOf(0 to "Certificate", 1 to "QualitySelector", 9 to "MeteringPoint"), ::CertificateFailureLogger)
