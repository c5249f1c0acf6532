/*
 * Stand-in for the WebView plug-in's pigeon error under its obfuscated name: code [a], message [b]
 * and details [c].
 */
package Pf

class a_2(@JvmField val a: String?, @JvmField val b: String?, @JvmField val c: Any?) : RuntimeException(b)
