// Stand-in for the CameraX plug-in's DisplayOrientedMeteringPointFactory proxy API implementation (obfuscated name yf.N_2).
package yf

open class N_2(registrar: l1_2) : B0_2(registrar)
