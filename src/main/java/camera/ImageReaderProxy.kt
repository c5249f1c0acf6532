package camera

import android.media.ImageReader

/** An image reader the camera pipeline writes to. */
class ImageReaderProxy(@JvmField val reader: ImageReader) {
    val width: Int get() = reader.width
    val height: Int get() = reader.height

    fun close() = reader.close()
}
