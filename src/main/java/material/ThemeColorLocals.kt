/*
 * Supplies the theme's primary color and whether it is light through a composition local, which
 * defaults to a light theme.
 */
package material

import runtime.CompositionLocal

/** The theme's colors. */
object ThemeColorLocals {
    class ThemeColors(@JvmField val primary: Long, @JvmField val light: Boolean) {
        fun primaryColor(): Long = primary

        fun isLight(): Boolean = light
    }

    @JvmField val LocalThemeColors = CompositionLocal { ThemeColors(0xFF6200EEL, true) }
}
