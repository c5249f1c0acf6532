package app.authorization

/** Told the error of a failed authorization. */
interface AuthCallback : (AuthError) -> Unit
