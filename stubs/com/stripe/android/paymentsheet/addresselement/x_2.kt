/*
 * Stand-in for the payment SDK's autocomplete view model under its obfuscated name: c_2 is its
 * arguments, the country to search in.
 */
package com.stripe.android.paymentsheet.addresselement

class x_2 {
    data class c_2(val a: String?)
}
