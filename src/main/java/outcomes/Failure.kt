package outcomes

/** A failed request: the error and a message for the user, if any. */
data class Failure(@JvmField val error: Throwable, @JvmField val message: String?)
