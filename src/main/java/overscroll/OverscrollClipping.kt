package overscroll

import androidx.compose.ui.Modifier
import androidx.compose.ui.ModifierElement

/** Clips the content to the scroll axis, so an overscroll effect does not draw across it. */
object OverscrollClipping {
    @JvmField val VERTICAL: Modifier = Modifier.plus(ModifierElement("clipScrollableContainer", "vertical"))
    @JvmField val HORIZONTAL: Modifier = Modifier.plus(ModifierElement("clipScrollableContainer", "horizontal"))
}
