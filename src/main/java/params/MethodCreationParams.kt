package params

/** Parameters that create a payment method: its type code and the product usage they were made by. */
data class MethodCreationParams(val code: String, val productUsage: Set<String>) {
    fun productUsageTokens(): Set<String> = productUsage
}
