/*
 * Stand-in for the CameraX plug-in's pigeon error under its obfuscated name: code [a], message [b]
 * and details [c].
 */
package yf

class z_2(@JvmField val a: String?, @JvmField val b: String?, @JvmField val c: Any?) : RuntimeException(b)
