package theme

/**
 * The text sizes a screen's theme gives its parts, in sp.
 */
data class ThemeTypography(@JvmField val bodySize: Float, @JvmField val titleSize: Float) {
    /** The text style of a screen title: bold, at the title size. */
    val titleStyle: F1.I_2
        get() = F1.I_2(fontSize = titleSize.toLong(), fontWeight = font.TextFontWeight.BOLD)

    companion object {
        @JvmField
        val Default = ThemeTypography(16f, 20f)
    }
}
