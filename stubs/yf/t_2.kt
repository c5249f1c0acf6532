// Stand-in for the CameraX plug-in's CameraSelector proxy API implementation (obfuscated name yf.t_2).
package yf

open class t_2(registrar: l1_2) : t0_2(registrar)
