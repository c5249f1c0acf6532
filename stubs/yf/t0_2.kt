// Stand-in for the CameraX plug-in's CameraSelector proxy API (obfuscated name yf.t0_2): [a] is the registrar.
package yf

open class t0_2(@JvmField val a: l1_2)
