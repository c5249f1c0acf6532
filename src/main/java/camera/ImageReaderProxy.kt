package camera

import android.graphics.Bitmap
import android.graphics.Color
import cameraproxies.ImageBufferApi
import java.nio.ByteBuffer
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

        /** The frame's Y, U and V planes (YUV_420_888, BT.601), from the same picture as [jpeg]: the chroma of every second pixel of every second row. */
        val planes by lazy {
            val pixels = IntArray(width * height).also { Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).getPixels(it, 0, width, 0, 0, width, height) }
            fun plane(step: Int, r: Int, g: Int, b: Int, offset: Int) = ImageBufferApi.Plane(ByteBuffer.wrap(ByteArray(width / step * (height / step)) { i ->
                val pixel = pixels[i / (width / step) * step * width + i % (width / step) * step]
                ((r * Color.red(pixel) + g * Color.green(pixel) + b * Color.blue(pixel) + 128 shr 8) + offset).toByte()
            }), width / step, 1)
            listOf(plane(1, 66, 129, 25, 16), plane(2, -38, -74, 112, 128), plane(2, 112, -94, -18, 128))
        }

        override fun close() = image.close()
    }

    override fun acquireLatestImage(): ImageProxy? = reader.acquireLatestImage()?.let(::Frame)

    /** Tells [listener] on the main thread of each image queued. */
    fun setListener(listener: N.t0_2.a_2) = reader.setOnImageAvailableListener({ listener.d(this) }, Handler(Looper.getMainLooper()))

    fun setListener(listener: ImageReaderSource.ImageListener) = reader.setOnImageAvailableListener({ listener.onImageAvailable(this) }, Handler(Looper.getMainLooper()))

    /** Draws a frame into the reader, as the camera device does for each request that targets it (Robolectric's draws none). */
    fun draw() = surface.let { it.unlockCanvasAndPost(it.lockCanvas(null)) }
}
