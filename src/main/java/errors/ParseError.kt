package errors

/** A response that could not be parsed. */
class ParseError : Exception("Response could not be parsed")
