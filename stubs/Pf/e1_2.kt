/*
 * Stand-in for a WebView plug-in ProxyApi under its obfuscated name; its messages are handled by
 * the app's channel handlers.
 */
package Pf

open class e1_2(@JvmField val a: Any?)
