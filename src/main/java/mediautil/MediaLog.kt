package mediautil

import android.util.Log

/** The media code's logger. */
object MediaLog {
    @JvmStatic
    fun error(tag: String?, message: String) {
        Log.e(tag, message)
    }
}
