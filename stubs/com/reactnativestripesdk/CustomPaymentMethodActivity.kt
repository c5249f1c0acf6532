/*
 * Stand-in for the React Native Stripe SDK's CustomPaymentMethodActivity: Companion.a finishes the
 * activity once the custom payment method result was handed on.
 */
package com.reactnativestripesdk

import android.app.Activity

open class CustomPaymentMethodActivity : Activity() {
    companion object Companion {
        @JvmStatic
        fun a(activity: CustomPaymentMethodActivity) {
            activity.finish()
        }
    }
}
