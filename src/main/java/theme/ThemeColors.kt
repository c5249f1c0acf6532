package theme

/**
 * The colours a screen's theme gives its parts, packed as 0xAARRGGBB.
 */
data class ThemeColors(
    @JvmField val iconColor: Long,
    @JvmField val textColor: Long,
    @JvmField val backgroundColor: Long,
) {
    companion object {
        @JvmField
        val Default = ThemeColors(0xFF30313DL, 0xFF30313DL, 0xFFFFFFFFL)
    }
}
