package shared

import java.io.InputStream
import java.io.OutputStream

/** Stream and color helpers. */
object CoreExtensions {
    /** Copies the rest of input to output and returns the number of bytes copied. */
    @JvmStatic
    fun copyStream(input: InputStream, output: OutputStream): Long = input.copyTo(output)

    /** The relative luminance (0 black .. 1 white) of a color packed as 0xAARRGGBB in the low 32 bits. */
    @JvmStatic
    fun luminance(color: Long): Float {
        fun channel(shift: Int): Double {
            val c = ((color shr shift) and 0xff).toDouble() / 255.0
            return if (c <= 0.04045) c / 12.92 else Math.pow((c + 0.055) / 1.055, 2.4)
        }
        return (0.2126 * channel(16) + 0.7152 * channel(8) + 0.0722 * channel(0)).toFloat()
    }
}
