package graphics

import android.graphics.Bitmap
import android.graphics.ColorSpace

/** Creates bitmaps from an image config code. */
object Bitmaps {
    @JvmStatic
    fun create(width: Int, height: Int, config: Int, hasAlpha: Boolean, colorSpace: ColorSpace): Bitmap =
        Bitmap.createBitmap(width, height, BitmapConfigs.toBitmapConfig(config), hasAlpha, colorSpace)
}
