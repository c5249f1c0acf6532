package overlay

/** The options of a tile overlay on a map. */
class TileOverlayConfig {
    @JvmField var zIndex = 0f
    @JvmField var transparency = 0f
    @JvmField var fadeIn = true
    @JvmField var visible = true
    @JvmField var tileProvider: TileProviderAdapter? = null
}
