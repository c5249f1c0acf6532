/*
 * Stand-in for the payment SDK's PollingActivity.
 */
package com.stripe.android.paymentsheet.paymentdatacollection.polling

open class PollingActivity : android.app.Activity()
