package app.auth

/** The auth plug-in's pigeon errors. */
object AuthApi {
    /** An error sent to Dart: its code, message and details. */
    class FlutterError(val code: String, message: String?, val details: Any?) : Exception(message)

    @JvmStatic
    fun wrapError(exception: Throwable): List<Any?> =
        if (exception is FlutterError) listOf(exception.code, exception.message, exception.details)
        else app.storage.ErrorWrapper.wrapError(exception)
}
