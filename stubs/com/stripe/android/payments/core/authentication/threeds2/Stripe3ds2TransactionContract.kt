/*
 * Stand-in for the payment SDK's Stripe3ds2TransactionContract: a_2 its arguments, A their
 * status bar color.
 */
package com.stripe.android.payments.core.authentication.threeds2

class Stripe3ds2TransactionContract {
    data class a_2(@JvmField val A: Int?)
}
