package app.signin

/** An error of a sign-in call: its code and message. */
class ResultError(val code: String, val details: String?)
