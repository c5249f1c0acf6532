package theme

import androidx.compose.runtime.remember
import material.ThemeColorLocals

/** How a list row is drawn: its outline color (0xAARRGGBB) and corner radius in dp. */
data class ItemStyle(@JvmField val borderColor: Long, @JvmField val cornerRadius: Float)

/** The row style of the current theme, kept across recompositions. */
fun rememberItemStyle(): ItemStyle {
    val primary = ThemeColorLocals.LocalThemeColors.current.primaryColor()
    return remember(primary) { ItemStyle(primary, 8f) }
}
