/*
 * Stand-in for the CameraX plug-in's ImageCapture ProxyApi under its obfuscated name; [a] is its
 * registrar.
 */
package yf

open class W_2(@JvmField val a: Any?)
