package app.errors

import app.callbacks.PigeonError

/** Builds the errors of the WebView plug-in's calls. */
object ErrorFactory {
    @JvmStatic
    fun createError(code: String, message: String, details: String): PigeonError = PigeonError(code, message, details)
}
