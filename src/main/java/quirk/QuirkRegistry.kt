package quirk

import androidx.camera.core.internal.compat.quirk.LargeJpegImageQuirk

/** The device quirks that apply on this device, by class. */
object QuirkRegistry {
    @JvmField
    val quirks: MutableMap<Class<*>, Any> = HashMap<Class<*>, Any>().apply {
        if (LargeJpegImageQuirk.load()) put(LargeJpegImageQuirk::class.java, LargeJpegImageQuirk())
    }
}
