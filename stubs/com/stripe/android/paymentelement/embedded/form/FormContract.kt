/*
 * Stand-in for the payment SDK's embedded FormContract: a_2 its arguments.
 */
package com.stripe.android.paymentelement.embedded.form

class FormContract {
    data class a_2(@JvmField val selectedPaymentMethodCode: String)
}
