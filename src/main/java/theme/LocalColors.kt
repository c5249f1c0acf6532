package theme

import runtime.CompositionLocal

/** The theme's colours, under the name the institution picker reads them by. */
@JvmField
val LocalColors: CompositionLocal<ThemeColors> = ThemeLocals.localColors

/** The theme's text sizes; without a provider the defaults apply. */
@JvmField
val LocalTypography: CompositionLocal<ThemeTypography> = CompositionLocal { ThemeTypography.Default }

