package app.authorization

/** An authorization error: its type, message and details. */
data class AuthError(val type: AuthErrorType, val message: String?, val details: Any?)
