/*
 * Stand-in for the WebView plug-in's SslErrorType under its obfuscated name.
 */
package Pf

enum class H0_2 { DATE_INVALID, EXPIRED, ID_MISMATCH, INVALID, NOT_YET_VALID, UNTRUSTED, UNKNOWN }
