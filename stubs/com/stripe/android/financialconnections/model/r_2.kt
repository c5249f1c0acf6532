/*
 * Stand-in for the payment SDK's financial institution under its obfuscated name: b is its id, c its
 * name.
 */
package com.stripe.android.financialconnections.model

data class r_2(@JvmField val b: String, @JvmField val c: String)
