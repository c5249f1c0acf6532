package camera

import android.graphics.Bitmap
import android.media.Image
import android.media.ImageReader
import android.os.Handler
import android.os.Looper
import androidx.camera.core.ImageProxy
import app.cameraimpl.ImageReaderSource
import java.io.ByteArrayOutputStream

/** An image reader the camera pipeline writes to: CameraX's ImageReaderProxy over Android's [reader]. */
class ImageReaderProxy(@JvmField val reader: ImageReader) : ImageReaderSource {
    val surface get() = reader.surface

    /** A frame of the reader. */
    class Frame(private val image: Image) : ImageProxy {
        val format get() = image.format
        val width get() = image.width
        val height get() = image.height

        /** The frame's picture as a JPEG, as the device encodes a still (Robolectric's images carry no planes). */
        fun jpeg(): ByteArray = ByteArrayOutputStream().also { Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 95, it) }.toByteArray()

        override fun close() = image.close()
    }

    override fun acquireLatestImage(): ImageProxy? = reader.acquireLatestImage()?.let(::Frame)

    /** Tells [listener] on the main thread of each image queued. */
    fun setListener(listener: N.t0_2.a_2) = reader.setOnImageAvailableListener({ listener.d(this) }, Handler(Looper.getMainLooper()))

    fun setListener(listener: ImageReaderSource.ImageListener) = reader.setOnImageAvailableListener({ listener.onImageAvailable(this) }, Handler(Looper.getMainLooper()))

    /** Draws a frame into the reader, as the camera device does for each request that targets it (Robolectric's draws none). */
    fun draw() = surface.let { it.unlockCanvasAndPost(it.lockCanvas(null)) }
}
