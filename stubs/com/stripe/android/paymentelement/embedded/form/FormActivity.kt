/*
 * Stand-in for the payment SDK's embedded FormActivity: a holds its arguments as state.
 */
package com.stripe.android.paymentelement.embedded.form

import kotlinx.coroutines.flow.MutableStateFlow

open class FormActivity : android.app.Activity() {
    @JvmField
    val a = MutableStateFlow<Any?>(null)
}
