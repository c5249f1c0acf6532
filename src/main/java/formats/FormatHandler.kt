package formats

import android.content.Context
import java.io.OutputStream

/** Writes an image file in one format, scaled, rotated and at a quality. */
interface FormatHandler {
    fun write(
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
    )
}
