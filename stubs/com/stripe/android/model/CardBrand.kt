/*
 * Stand-in for the payment SDK's CardBrand: each brand's longest CVC and its number's length;
 * [isFullCvc] tells whether a CVC has that length, [isValidCardNumberLength] whether a number of a
 * known brand has its; [fromCardNumber] tells a number's brand by its first digits.
 */
package com.stripe.android.model

enum class CardBrand(private val maxCvcLength: Int, private val maxLength: Int) {
    AmericanExpress(4, 15),
    Visa(3, 16),
    MasterCard(3, 16),
    Unknown(4, 16);

    fun isFullCvc(cvc: String): Boolean = cvc.trim().length == maxCvcLength

    fun isValidCardNumberLength(number: String): Boolean = this != Unknown && number.length == maxLength

    companion object {
        @JvmStatic
        fun fromCardNumber(number: String): CardBrand = when {
            number.startsWith("34") || number.startsWith("37") -> AmericanExpress
            number.startsWith("4") -> Visa
            number.matches(Regex("(5[1-5]|2[2-7]).*")) -> MasterCard
            else -> Unknown
        }
    }
}
