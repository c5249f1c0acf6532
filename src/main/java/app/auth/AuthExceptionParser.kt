package app.auth

/** Turns a failed auth task's exception into the error sent to Dart, with the plug-in's error code. */
object AuthExceptionParser {
    @JvmStatic
    fun parse(exception: Exception?): AuthApi.FlutterError = when (exception) {
        null -> AuthApi.FlutterError("unknown", "An unknown error has occurred.", null)
        is AuthApi.FlutterError -> exception
        else -> AuthErrors.fromException(exception).let { AuthApi.FlutterError(it.a ?: "unknown", it.message, it.b) }
    }
}
