/*
 * Stand-in for the CameraX plug-in's DeviceOrientationManager under its obfuscated name; [a] is the
 * default display rotation.
 */
package yf

fun interface L_2 {
    fun a(): Int
}
