/*
 * Stand-in for the payment SDK's GooglePayPaymentMethodLauncherActivity (activity).
 */
package com.stripe.android.googlepaylauncher

open class GooglePayPaymentMethodLauncherActivity : android.app.Activity()
