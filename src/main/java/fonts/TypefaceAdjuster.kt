package fonts

import android.content.Context
import android.graphics.Typeface
import android.os.Build

object TypefaceAdjuster {
    /** [typeface] with the weight and style of [settings]; unchanged when no weight is set. */
    @JvmStatic
    fun adjust(typeface: Typeface, settings: FontSettings, context: Context): Typeface {
        val weight = settings.weight ?: return typeface
        return if (Build.VERSION.SDK_INT >= 28) {
            Typeface.create(typeface, weight, settings.italic)
        } else {
            Typeface.create(typeface, (if (weight >= 600) Typeface.BOLD else 0) or (if (settings.italic) Typeface.ITALIC else 0))
        }
    }
}
