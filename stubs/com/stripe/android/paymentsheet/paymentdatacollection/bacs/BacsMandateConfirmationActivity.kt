/*
 * Stand-in for the payment SDK's BacsMandateConfirmationActivity (activity).
 */
package com.stripe.android.paymentsheet.paymentdatacollection.bacs

open class BacsMandateConfirmationActivity : android.app.Activity()
