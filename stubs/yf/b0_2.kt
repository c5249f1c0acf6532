// Stand-in for the CameraX plug-in's lens direction (obfuscated name yf.b0_2): front, back, external, unknown.
package yf

enum class b0_2 { FRONT, BACK, EXTERNAL, UNKNOWN }
