/*
 * Stand-in for the payment SDK's PrimaryButton view: d applies the UI state b_2 (label and
 * enabled), null clears it.
 */
package com.stripe.android.paymentsheet.ui

import android.content.Context
import android.widget.FrameLayout

class PrimaryButton(context: Context) : FrameLayout(context) {
    var state: b_2? = null
        private set

    fun d(state: b_2?) {
        this.state = state
        isEnabled = state?.b ?: false
    }

    data class b_2(@JvmField val a: String, @JvmField val b: Boolean)
}
