package app.ui.theme

import F1.I_2

/** The app's colors: accent colors links and messages. */
data class AppColors(val accent: Long)

/** The app's text styles. */
data class AppTypography(val body: I_2)

@JvmField
val LocalAppColors = runtime.CompositionLocal { AppColors(0xff0570deL) }

@JvmField
val LocalAppTypography = runtime.CompositionLocal { AppTypography(I_2(fontSize = 14)) }
