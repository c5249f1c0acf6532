/*
 * Stand-in for the CameraX plug-in's QualitySelector ProxyApi base under its obfuscated name; [a] is
 * its registrar.
 */
package yf

open class D0_2(@JvmField val a: l1_2)
