package registry

import android.graphics.Bitmap
import formats.BitmapFormatHandler
import formats.FormatHandler

/** The image formats by the type number Dart sends: 0 JPEG, 1 PNG, 3 WebP. */
object FormatRegistry {
    @JvmField val formats: Map<Int, FormatHandler> = mapOf(
        0 to BitmapFormatHandler(Bitmap.CompressFormat.JPEG),
        1 to BitmapFormatHandler(Bitmap.CompressFormat.PNG),
        3 to BitmapFormatHandler(Bitmap.CompressFormat.WEBP_LOSSY),
    )
}
