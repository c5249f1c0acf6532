package payments.model

/** The bank-account token that a completed Financial Connections session carries. */
data class SessionToken(val id: String)
