package theme

import runtime.CompositionLocal

/**
 * The theme values a composition provides; without a provider the defaults apply.
 */
object ThemeLocals {
    @JvmField
    val localColors: CompositionLocal<ThemeColors> = CompositionLocal { ThemeColors.Default }
}
