/*
 * Stand-in for the google_maps plug-in's converter under its obfuscated name: [m] turns bounds into
 * the [[south, west], [north, east]] list sent to Dart.
 */
package Df

object f_2 {
    @JvmStatic
    fun m(bounds: I7.G_2.Bounds): List<Any?> =
        listOf(listOf(bounds.southLat, bounds.southLng), listOf(bounds.northLat, bounds.northLng))
}
