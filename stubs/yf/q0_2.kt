/*
 * Stand-in for the CameraX plug-in's CameraControl ProxyApi base under its obfuscated name; [a] is
 * its registrar.
 */
package yf

open class q0_2(@JvmField val a: l1_2)
