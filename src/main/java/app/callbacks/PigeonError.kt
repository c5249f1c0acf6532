package app.callbacks

/** An error sent over a pigeon channel: its code, message and details. */
class PigeonError(val code: String, val errorMessage: String?, val details: Any?) : Throwable(errorMessage)
