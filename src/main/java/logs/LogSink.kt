package logs

import android.util.Log

/** Writes SDK log lines when enabled. */
class LogSink(val enabled: Boolean) {
    fun info(message: String) {
        if (enabled) Log.i("StripeSdk", message)
    }
}
