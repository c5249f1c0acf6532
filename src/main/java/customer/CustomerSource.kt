package customer

/** A payment source saved on a customer: its id, type and tokenization method. */
data class CustomerSource(
    @JvmField val id: String?,
    @JvmField val type: String?,
    private val tokenizationMethod: TokenizationMethod?,
) {
    fun tokenizationMethod(): TokenizationMethod? = tokenizationMethod
}
