package hostmessages

/** Messages of a map-reply host API. */
object HostMessages {
    /** A message's fields. */
    class Payload(@JvmField val values: Map<String, Any?>)

    @JvmStatic
    fun wrapError(error: Throwable): Map<String, Any?> = app.errors.ErrorWrapper.wrap(error)
}
