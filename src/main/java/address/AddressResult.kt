package address

/**
 * An address the user picked or entered.
 */
data class AddressResult(
    val name: String?,
    val line1: String?,
    val line2: String?,
    val country: String?,
) : java.io.Serializable
