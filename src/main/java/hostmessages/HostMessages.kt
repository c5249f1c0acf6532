package hostmessages

import android.util.Log

/** Messages of a map-reply host API. */
object HostMessages {
    /** A message's fields. */
    class Payload(@JvmField val values: Map<String, Any?>)

    @JvmStatic
    fun wrapError(error: Throwable): Map<String, Any?> = hashMapOf(
        "message" to error.toString(),
        "code" to error.javaClass.simpleName,
        "details" to "Cause: " + error.cause + ", Stacktrace: " + Log.getStackTraceString(error),
    )
}
