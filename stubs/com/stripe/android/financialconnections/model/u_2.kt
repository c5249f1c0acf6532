/*
 * Stand-in for the payment SDK's consent pane content under its obfuscated name: a is the title,
 * b the terms link.
 */
package com.stripe.android.financialconnections.model

data class u_2(@JvmField val a: String, @JvmField val b: String)
