/*
 * Stand-in for the CameraX plug-in's CameraControl ProxyApi under its obfuscated name.
 */
package yf

open class m_2(registrar: l1_2) : q0_2(registrar)
