/*
 * Stand-in for the payment SDK's full payment sheet state under its obfuscated name: a is the intent,
 * I the customer state whose e is its payment methods.
 */
package Mc

import com.stripe.android.model.StripeIntent

class h_2(@JvmField val a: StripeIntent) {
    class Customer(@JvmField val e: List<Any?>)

    @JvmField
    var I: Customer? = null
}
