/*
 * Stand-in for the CameraX plug-in's DeviceOrientationManager ProxyApi under its obfuscated name.
 */
package yf

open class M_2(@JvmField val a: l1_2)
