package overscroll

/** How overscroll is drawn: the glow color (0xAARRGGBB) and whether it stretches. */
data class OverscrollConfig(@JvmField val glowColor: Long, @JvmField val stretch: Boolean)
