package maps

import overlay.TileOverlayConfig

/** The map the overlays are drawn on (the Maps SDK's map); keeps the overlays added to it. */
class MapHost : G7.a_2() {
    /** One overlay on the map, with the options it was added with. */
    class TileOverlay(@JvmField val config: TileOverlayConfig)

    @JvmField
    val overlays = ArrayList<TileOverlay>()

    fun addTileOverlay(config: TileOverlayConfig): TileOverlay = TileOverlay(config).also { overlays.add(it) }
}
