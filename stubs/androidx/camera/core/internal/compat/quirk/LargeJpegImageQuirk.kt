// Stand-in for CameraX's LargeJpegImageQuirk: devices whose JPEGs carry padding after the image.
package androidx.camera.core.internal.compat.quirk

import android.os.Build
import java.util.Locale

class LargeJpegImageQuirk {
    companion object {
        /** Samsung models with the quirk, upper case. */
        @JvmField
        val a: Set<String> = hashSetOf("SM-A520F", "SM-A520W", "SM-G930F", "SM-G935F", "SM-S901B", "SM-S908B")

        /** Vivo models with the quirk, upper case. */
        @JvmField
        val b: Set<String> = hashSetOf("V2039", "V2121")

        /** True on a Vivo device of a listed model. */
        @JvmStatic
        fun f(): Boolean = "vivo".equals(Build.BRAND, ignoreCase = true) && b.contains(Build.MODEL.uppercase(Locale.US))

        /** True on a device that has the quirk. */
        @JvmStatic
        fun load(): Boolean =
            "Samsung".equals(Build.BRAND, ignoreCase = true) && a.contains(Build.MODEL.uppercase(Locale.US)) || f()
    }
}
