package res

import android.content.Context
import android.content.res.Resources
import android.graphics.Typeface
import android.util.TypedValue

/** Loads fonts from the app's resources. */
object ResourceFonts {
    /** Told the loaded typeface, or a failure code (-3: not found or unreadable, -4: not asked). */
    interface Callback {
        fun onLoaded(typeface: Typeface)
        fun onFailed(reason: Int)
    }

    /** The font with [resId], or null when it can't be read. */
    @JvmStatic
    fun getFont(context: Context, resId: Int): Typeface? = try {
        context.resources.getFont(resId)
    } catch (e: Resources.NotFoundException) {
        null
    }

    /** Loads the font with [resId] into [callback]. */
    @JvmStatic
    fun loadFont(
        context: Context, resId: Int, value: TypedValue, style: Int, callback: Callback,
        isRequestFromLayoutInflator: Boolean, isCachedOnly: Boolean,
    ) {
        val typeface = getFont(context, resId)
        if (typeface != null) callback.onLoaded(typeface) else callback.onFailed(-3)
    }
}
