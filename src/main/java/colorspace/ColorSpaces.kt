package colorspace

import android.graphics.ColorSpace

/** The color spaces images are created in. */
object ColorSpaces {
    @JvmField val DEFAULT: ColorSpace = ColorSpace.get(ColorSpace.Named.SRGB)
}
