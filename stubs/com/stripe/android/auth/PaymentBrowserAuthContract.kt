/*
 * Stand-in for the payment SDK's PaymentBrowserAuthContract: a_2 is its input, the URL to open and
 * where to return.
 */
package com.stripe.android.auth

class PaymentBrowserAuthContract {
    data class a_2(@JvmField val a: String, @JvmField val b: String?)
}
