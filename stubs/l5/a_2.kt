/*
 * Stand-in for the geolocator plug-in's ErrorCallback under its obfuscated name.
 */
package l5

fun interface a_2 {
    fun e(error: b_2)
}
