package material

/** The ripple drawn on press: its color (0xAARRGGBB) and the alpha it is drawn with. */
data class RippleStyle(@JvmField val color: Long, @JvmField val alpha: Float)
