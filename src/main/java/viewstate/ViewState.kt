package viewstate

/**
 * The state of a bank-institution picker screen: the institutions loaded so far.
 */
data class ViewState(val institutions: Any? = null)
