package app.errors

import android.util.Log

/** The error entry of a map-style reply: message, code and details of the throwable. */
object ErrorWrapper {
    @JvmStatic
    fun wrap(error: Throwable): Map<String, Any?> = mapOf(
        "message" to error.toString(),
        "code" to error.javaClass.simpleName,
        "details" to "Cause: ${error.cause}, Stacktrace: ${Log.getStackTraceString(error)}",
    )
}
