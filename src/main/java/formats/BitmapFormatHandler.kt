package formats

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import java.io.OutputStream

/** Decodes the image, scales it down to no less than the minimum size, rotates it and compresses it as format. */
class BitmapFormatHandler(private val format: Bitmap.CompressFormat) : FormatHandler {
    override fun write(
        context: Context,
        path: String,
        stream: OutputStream,
        minWidth: Int,
        minHeight: Int,
        quality: Int,
        rotation: Int,
        keepExif: Boolean,
        inSampleSize: Int,
        numberOfRetries: Int,
    ) {
        val options = BitmapFactory.Options().apply { this.inSampleSize = inSampleSize }
        val source = BitmapFactory.decodeFile(path, options) ?: throw IllegalArgumentException("Cannot decode $path")
        // The smaller ratio keeps both sides at or above their minimum.
        val scale = maxOf(1f, minOf(source.width.toFloat() / minWidth, source.height.toFloat() / minHeight))
        val matrix = Matrix().apply {
            postScale(1f / scale, 1f / scale)
            postRotate(rotation.toFloat())
        }
        val result = Bitmap.createBitmap(source, 0, 0, source.width, source.height, matrix, true)
        result.compress(format, quality, stream)
    }
}
