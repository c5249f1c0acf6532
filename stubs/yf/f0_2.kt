/*
 * Stand-in for the CameraX plug-in's MeteringPointFactory ProxyApi under its obfuscated name.
 */
package yf

open class f0_2(@JvmField val a: l1_2)
