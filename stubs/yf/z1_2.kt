/*
 * Stand-in for the CameraX plug-in's pigeon VideoQuality under its obfuscated name.
 */
package yf

enum class z1_2 { SD, HD, FHD, UHD, LOWEST, HIGHEST }
