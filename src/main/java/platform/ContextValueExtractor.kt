package platform

import android.content.Context

/** Reads a value that describes the device from a context. */
interface ContextValueExtractor {
    fun detectDeviceType(context: Context): String
}
