package cameraproxies

import java.nio.ByteBuffer

/** Image buffer host API: [convert] turns the three YUV_420_888 planes of an image into an NV21 buffer. */
class ImageBufferApi {
    /** A plane of an image: its bytes and strides. */
    class Plane(@JvmField val buffer: ByteBuffer, @JvmField val rowStride: Int, @JvmField val pixelStride: Int)

    fun convert(width: Long, height: Long, planes: List<*>): ByteArray {
        val w = width.toInt()
        val h = height.toInt()
        val y = planes[0] as Plane
        val u = planes[1] as Plane
        val v = planes[2] as Plane
        val out = ByteArray(w * h + 2 * (w / 2) * (h / 2))
        var pos = 0
        for (row in 0 until h) {
            for (col in 0 until w) out[pos++] = y.buffer.get(row * y.rowStride + col * y.pixelStride)
        }
        // NV21: the chroma planes follow, interleaved V then U, at half resolution.
        for (row in 0 until h / 2) {
            for (col in 0 until w / 2) {
                out[pos++] = v.buffer.get(row * v.rowStride + col * v.pixelStride)
                out[pos++] = u.buffer.get(row * u.rowStride + col * u.pixelStride)
            }
        }
        return out
    }
}
