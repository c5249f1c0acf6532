/*
 * Stand-in for the WebView plug-in's MixedContentMode under its obfuscated name.
 */
package Pf

enum class X_2 { ALWAYS_ALLOW, COMPATIBILITY_MODE, NEVER_ALLOW, UNKNOWN }
