/*
 * Runs the shared FailureLoggerTest cases on X509CertificateFailureLogger with four indexed type
 * names.
 */
package app.callbacks

class X509CertificateFailureLoggerTest : FailureLoggerTest(mapOf(0 to "X509Certificate", 1 to "View", 2 to "CameraStateStateError", 9 to "VideoRecordEventFinalize"), ::X509CertificateFailureLogger)
