package logging

import android.util.Log
import debug.DebugFlags

/** Logs plug-in messages while debugging is on. */
object LogUtils {
    @JvmStatic
    fun log(message: String) {
        if (DebugFlags.debug) Log.i("ImageCompress", message)
    }
}
