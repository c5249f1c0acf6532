package mapping

/** What the payment-method mapper needs besides the method: the display settings and the context. */
data class ConverterArgs(val displayConfig: Any?, val displayContext: Any?)
