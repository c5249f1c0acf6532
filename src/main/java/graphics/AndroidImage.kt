package graphics

import android.graphics.Bitmap

/** An image backed by an Android bitmap. */
class AndroidImage(@JvmField val bitmap: Bitmap) {
    val width: Int get() = bitmap.width
    val height: Int get() = bitmap.height
}
