package font

/** A font weight from 1 to 1000; 400 is normal and 700 bold. */
data class TextFontWeight(@JvmField val weight: Int) {
    companion object {
        @JvmField val NORMAL = TextFontWeight(400)
        @JvmField val BOLD = TextFontWeight(700)
    }
}
