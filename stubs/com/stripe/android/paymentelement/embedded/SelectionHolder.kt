/*
 * Stand-in for the payment SDK's embedded form-state holder: b.a is the current state, a sets it.
 */
package com.stripe.android.paymentelement.embedded

import kotlinx.coroutines.flow.MutableStateFlow

class SelectionHolder {
    @JvmField
    val b = Store()

    fun a(state: Any?) {
        b.a.value = state
    }

    class Store {
        @JvmField
        val a = MutableStateFlow<Any?>(null)
    }
}
