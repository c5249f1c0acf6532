/*
 * Stand-in for the payment SDK's PaymentSheetActivity.
 */
package com.stripe.android.paymentsheet

open class PaymentSheetActivity : android.app.Activity()
