/*
 * Stand-in for the payment SDK's CardBrand: each brand's longest CVC; [isFullCvc] tells whether a
 * CVC has that length.
 */
package com.stripe.android.model

enum class CardBrand(private val maxCvcLength: Int) {
    AmericanExpress(4),
    Visa(3),
    MasterCard(3),
    Unknown(4);

    fun isFullCvc(cvc: String): Boolean = cvc.trim().length == maxCvcLength
}
