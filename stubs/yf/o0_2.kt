// Stand-in for the CameraX plug-in's CameraCharacteristics proxy API (obfuscated name yf.o0_2): [a] is the registrar.
package yf

open class o0_2(@JvmField val a: l1_2)
