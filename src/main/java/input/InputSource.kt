package input

/**
 * Where a payment setup's input comes from, such as a card form or a wallet.
 */
data class InputSource(val type: String)
