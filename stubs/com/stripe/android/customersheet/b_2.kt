/* Stand-in for the payment SDK's customer-sheet class under its obfuscated name: b_3 names a selected option by id. */
package com.stripe.android.customersheet

class b_2 {
    class b_3(private val id: String) {
        fun a(): String = id
    }
}
