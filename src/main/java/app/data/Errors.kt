package app.data

/** Errors the screens show. */
object Errors {
    /** A failure of one of three kinds, each with its own message. */
    class ErrorType(@JvmField val type: Type) : Exception(type.name) {
        enum class Type { FAILED_TO_CONNECT, UNKNOWN_FAILURE, WRONG_PASSWORD }
    }
}
