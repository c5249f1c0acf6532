/*
 * Stand-in for the payment SDK's customer sheet view actions (obfuscated name): d_2.a is the
 * dismiss action.
 */
package com.stripe.android.customersheet

sealed class q_2 {
    object d_2 : q_2() {
        @JvmField
        val a: d_2 = this
    }
}
