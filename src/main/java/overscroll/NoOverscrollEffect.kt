package overscroll

import androidx.compose.ui.Modifier

/** The effect used when overscroll is off: it adds nothing. */
class NoOverscrollEffect private constructor() : OverscrollEffect {
    override fun effectModifier(): Modifier = Modifier

    companion object {
        @JvmField val INSTANCE = NoOverscrollEffect()
    }
}
