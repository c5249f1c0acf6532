/*
 * Declares the callback through which a fetched Typeface is delivered.
 */
package fonts

import android.graphics.Typeface

/** Fetches downloadable fonts. */
class FontFetcher {
    fun interface Callback {
        fun deliver(typeface: Typeface)
    }
}
