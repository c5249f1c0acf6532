package serial

/** A value that can't be encoded or decoded. */
class InvalidException(message: String) : IllegalArgumentException(message)
