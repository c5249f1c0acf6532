/*
 * Stand-in for the payment SDK's pane list entry under its obfuscated name: a is its id, b its text.
 */
package com.stripe.android.financialconnections.model

data class p_2(@JvmField val a: String, @JvmField val b: String)
