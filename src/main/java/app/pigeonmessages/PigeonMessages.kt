package app.pigeonmessages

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
    fun wrapError(exception: Throwable): Map<String, Any?> = app.errors.ErrorWrapper.wrap(exception)
}
