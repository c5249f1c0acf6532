/*
 * Stand-in for the payment SDK's address launcher result (obfuscated name).
 */
package com.stripe.android.paymentsheet.addresselement

data class n_2(@JvmField val address: Any?)
