package overscroll

import androidx.compose.ui.Modifier

/** Draws the effect shown when a scroll goes past either end. */
interface OverscrollEffect {
    fun effectModifier(): Modifier
}
