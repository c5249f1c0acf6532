package numbers

/** A number that does not fit its target type. */
class OverflowException(message: String) : ArithmeticException(message)
