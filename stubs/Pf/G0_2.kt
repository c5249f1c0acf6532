/*
 * Stand-in for the WebView plug-in's SslError ProxyApi under its obfuscated name.
 */
package Pf

open class G0_2(a: Any?) : o0_2(a)
