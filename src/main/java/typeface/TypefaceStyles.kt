package typeface

import android.graphics.Typeface
import font.TextFontWeight

/** Maps a weight and style to the platform's Typeface style constants. */
object TypefaceStyles {
    @JvmStatic
    fun toAndroidStyle(fontWeight: TextFontWeight, fontStyle: Int): Int {
        // Weights from 600 on count as bold; style 1 is italic.
        val bold = fontWeight.weight >= 600
        val italic = fontStyle == 1
        return when {
            bold && italic -> Typeface.BOLD_ITALIC
            bold -> Typeface.BOLD
            italic -> Typeface.ITALIC
            else -> Typeface.NORMAL
        }
    }
}
