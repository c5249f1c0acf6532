package app.camera

import android.util.Log

/** Logs a failed call of a plug-in object under a tag. */
open class AppLogger {
    companion object {
        @JvmStatic
        fun error(tag: String, context: Any?, throwable: Throwable?) {
            Log.e(tag, "Call on $context failed", throwable)
        }
    }
}
