// Stand-in for the CameraX plug-in's DisplayOrientedMeteringPointFactory proxy API (obfuscated name yf.B0_2): [a] is the registrar.
package yf

open class B0_2(@JvmField val a: l1_2)
