package font

import android.graphics.Typeface

/** Turns a family, weight and style (0 normal, 1 italic) into a platform typeface. */
interface TypefaceResolver {
    fun resolveDefaultTypeface(fontWeight: TextFontWeight, fontStyle: Int): Typeface

    fun resolveTypefaceByName(fontFamily: NamedFontFamily, fontWeight: TextFontWeight, fontStyle: Int): Typeface
}
