/*
 * Stand-in for the CameraX plug-in's ResolutionSelector ProxyApi under its obfuscated name; [a] is
 * its registrar.
 */
package yf

open class X0_2(@JvmField val a: l1_2)

open class s1_2(a: l1_2) : X0_2(a)
