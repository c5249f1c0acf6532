package app.pigeonmessages

import android.util.Log

/** Messages of the map-reply pigeon channels ("result" or "error" entry). */
object PigeonMessages {
    /** The message a host call receives: one flag the handler applies. */
    class MessageData(@JvmField var enabled: Boolean? = null) {
        companion object {
            @JvmStatic
            fun fromList(list: List<Any?>): MessageData = MessageData(list[0] as Boolean?)
        }

        fun toList(): List<Any?> = listOf(enabled)
    }

    /** The "error" entry of a reply map: message, code and details of [exception]. */
    @JvmStatic
    fun wrapError(exception: Throwable): Map<String, Any?> = hashMapOf(
        "message" to exception.toString(),
        "code" to exception.javaClass.simpleName,
        "details" to "Cause: " + exception.cause + ", Stacktrace: " + Log.getStackTraceString(exception),
    )
}
