package params

/**
 * The parameters a payment setup is confirmed with.
 */
data class SetupParams(val clientSecret: String)
