/*
 * The custom-payment-method screen, under the name of the React Native Stripe SDK's
 * CustomPaymentMethodActivity: it stays over the app while Dart pays with the custom payment method
 * chosen in the payment options sheet. Once open it hands the choice to Dart through [opened], which
 * the module sets; Companion.a finishes the activity once Dart answered.
 */
package com.reactnativestripesdk

import android.app.Activity
import android.os.Bundle

open class CustomPaymentMethodActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        opened?.invoke(this)
    }

    companion object Companion {
        /** What the open screen is handed to: the module's call to Dart with the choice. */
        @JvmField
        var opened: ((CustomPaymentMethodActivity) -> Unit)? = null

        @JvmStatic
        fun a(activity: CustomPaymentMethodActivity) {
            activity.finish()
        }
    }
}
