/*
 * Stand-in for the WebView plug-in's SslError ProxyApi base under its obfuscated name; [a] is its
 * registrar.
 */
package Pf

open class o0_2(@JvmField val a: Any?)
