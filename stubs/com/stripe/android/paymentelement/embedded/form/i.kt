/*
 * Stand-in for the payment SDK's embedded form screen state under its obfuscated name: a_2 is the
 * state the form shows, with its title a; d tells whether it is processing.
 */
package com.stripe.android.paymentelement.embedded.form

class i {
    data class a_2(@JvmField val a: String) {
        @JvmField
        var d: Boolean = false
    }
}
