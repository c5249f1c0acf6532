/*
 * Stand-in for the CameraX plug-in's ProcessCameraProvider ProxyApi under its obfuscated name.
 */
package yf

open class k1_2(@JvmField val a: l1_2)
