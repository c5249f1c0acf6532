package material

import runtime.CompositionLocal

/** The ripple in effect, and the pressed alphas for light and dark themes. */
object RippleStyles {
    const val BRIGHT_LIGHT_ALPHA: Float = 0.24f
    const val DIM_LIGHT_ALPHA: Float = 0.12f
    const val DARK_ALPHA: Float = 0.10f

    @JvmField val LocalRippleStyle = CompositionLocal<RippleStyle?> { null }
}
