package app.credentialcodes

/** Status codes of a sign-in failure that are worth retrying: internal error and network error. */
object CredentialErrorCodes {
    @JvmField val retryableCodes: Set<Int> = setOf(8, 7)
}
