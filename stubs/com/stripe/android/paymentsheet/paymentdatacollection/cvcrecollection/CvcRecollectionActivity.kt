/*
 * Stand-in for the payment SDK's CvcRecollectionActivity (activity).
 */
package com.stripe.android.paymentsheet.paymentdatacollection.cvcrecollection

open class CvcRecollectionActivity : android.app.Activity()
