/*
 * Stand-in for the Maps SDK's VisibleRegion under its obfuscated name; [e] is its bounds.
 */
package I7

class G_2(@JvmField val e: Bounds) {
    /** LatLngBounds: south-west and north-east corners. */
    class Bounds(
        @JvmField val southLat: Double,
        @JvmField val southLng: Double,
        @JvmField val northLat: Double,
        @JvmField val northLng: Double,
    )
}
