/*
 * Stand-in for the payment SDK's CardBrand: each brand's longest CVC; [isFullCvc] tells whether a
 * CVC has that length; [fromCardNumber] tells a number's brand by its first digits.
 */
package com.stripe.android.model

enum class CardBrand(private val maxCvcLength: Int) {
    AmericanExpress(4),
    Visa(3),
    MasterCard(3),
    Unknown(4);

    fun isFullCvc(cvc: String): Boolean = cvc.trim().length == maxCvcLength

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
