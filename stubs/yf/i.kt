// Stand-in for the CameraX plug-in's CameraCharacteristics proxy API implementation (obfuscated name yf.i).
package yf

open class i(registrar: l1_2) : o0_2(registrar)
