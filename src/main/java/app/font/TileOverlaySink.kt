package app.font

/** Takes the options of a tile overlay. */
interface TileOverlaySink {
    fun setZIndex(zIndex: Float)
    fun setTransparency(transparency: Float)
    fun setFadeIn(fadeIn: Boolean)
    fun setVisible(visible: Boolean)
}
