/*
 * Stand-in for the payment SDK's AutocompleteContract: its arguments a_2 carry the country b and the
 * places API key c.
 */
package com.stripe.android.paymentsheet.addresselement

class AutocompleteContract {
    class a_2(@JvmField val b: String?, @JvmField val c: String)
}
