package outcomes

/** The outcome of an operation: whether it succeeded and a message. */
data class OperationResult(@JvmField val success: Boolean, @JvmField val message: String?)
