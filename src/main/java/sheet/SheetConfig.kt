package sheet

/**
 * How a payment sheet is set up: the merchant it pays.
 */
data class SheetConfig(val merchantName: String)
