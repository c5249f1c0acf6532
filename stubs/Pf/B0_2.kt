/*
 * Stand-in for the WebView plug-in's pigeon registrar under its obfuscated name.
 */
package Pf

open class B0_2
