/*
 * Stand-in for the payment SDK's CollectBankAccountContract: a_2 the arguments, l() their
 * configuration.
 */
package com.stripe.android.payments.bankaccount.navigation

class CollectBankAccountContract {
    class a_2(@JvmField val configuration: Any?) {
        fun l(): Any? = configuration
    }
}
