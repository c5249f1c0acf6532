/*
 * Stand-in for the payment SDK's PaymentLauncherConfirmationActivity: b is its view model factory.
 */
package com.stripe.android.payments.paymentlauncher

open class PaymentLauncherConfirmationActivity : android.app.Activity() {
    @JvmField
    var b: Any? = null
}
