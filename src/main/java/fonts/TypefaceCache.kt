package fonts

import android.graphics.Typeface
import android.util.SparseArray

/** Typefaces loaded from the app's font assets, kept per family name and style. */
class TypefaceCache {
    /** Typefaces set directly for a family name. */
    @JvmField val cachedTypefaces = HashMap<String, Typeface>()

    /** Loaded typefaces per family name, by style. */
    @JvmField val familyEntries = HashMap<String, FamilyEntry>()

    class FamilyEntry {
        @JvmField val styles = SparseArray<Typeface>(4)
    }

    companion object {
        @JvmField var instance: TypefaceCache? = null

        /** File name suffixes per style: normal, bold, italic, bold italic. */
        @JvmField val SUFFIXES = arrayOf("", "_bold", "_italic", "_bold_italic")

        @JvmField val EXTENSIONS = arrayOf(".ttf", ".otf")
    }
}
