package app.fields

/** The error a form screen shows, with its message. */
data class ErrorState(val message: String)
