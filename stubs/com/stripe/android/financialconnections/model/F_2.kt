/*
 * Stand-in for the payment SDK's pane content with a list under its obfuscated name: b is the title,
 * a.a the entries.
 */
package com.stripe.android.financialconnections.model

class F_2(@JvmField val a: a_2, @JvmField val b: String) {
    class a_2(@JvmField val a: List<p_2>)
}
