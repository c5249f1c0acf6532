package presentation

/** Where the bank authentication flow stands. */
sealed interface AuthFlowState {
    object Uninitialized : AuthFlowState

    /** The flow failed at [url] with [message]; [reason] is the status the bank gave. */
    data class Failed(val url: String, val message: String, val reason: String) : AuthFlowState
}
