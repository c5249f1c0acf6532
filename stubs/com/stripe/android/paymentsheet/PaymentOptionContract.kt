/*
 * Stand-in for the payment SDK's PaymentOptionContract: its arguments a_2 carry the callback
 * identifier a, the product usage tokens b and the enable-logging flag c, and travel as an extra.
 */
package com.stripe.android.paymentsheet

class PaymentOptionContract {
    class a_2(@JvmField val a: String, @JvmField val b: Set<String>, @JvmField val c: Boolean) : java.io.Serializable
}
