package helpers

import android.util.Log

/** Small string and logging helpers shared across the app. */
object SharedHelpers {
    /** Appends suffix and then end to builder, and returns the whole text. */
    @JvmStatic
    fun appendWithSuffix(builder: StringBuilder, suffix: String, end: Char): String =
        builder.append(suffix).append(end).toString()

    /** Logs message followed by detail as an error under tag. */
    @JvmStatic
    fun logWithDetail(message: String, detail: String?, tag: String) {
        Log.e(tag, message + detail)
    }
}
