package app.messages

import app.errors.ErrorWrapper

/** The messages of a map-style channel. */
object Messages {
    /** A message's fields, as Dart sends them. */
    class Payload(val values: Map<String, Any?>)

    @JvmStatic
    fun wrapError(error: Throwable): Map<String, Any?> = ErrorWrapper.wrap(error)
}
