package app.auth

/** Turns a failed auth task's exception into the error sent to Dart. */
object AuthExceptionParser {
    @JvmStatic
    fun parse(exception: Exception?): AuthApi.FlutterError = when (exception) {
        null -> AuthApi.FlutterError("unknown", "An unknown error has occurred.", null)
        is AuthApi.FlutterError -> exception
        else -> AuthApi.FlutterError("unknown", exception.message, null)
    }
}
