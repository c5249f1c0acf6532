package app.authorization

/** The kinds of authorization errors. */
enum class AuthErrorType { AUTHORIZE_FAILURE }
