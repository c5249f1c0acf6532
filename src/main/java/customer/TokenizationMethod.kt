package customer

/** How a card source was tokenized, when a wallet did it. */
enum class TokenizationMethod {
    ApplePay,
    GooglePay,
}
