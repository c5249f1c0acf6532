/*
 * Stand-in for the payment SDK's sheet appearance (obfuscated name): r_2 the layout of payment
 * methods.
 */
package com.stripe.android.paymentsheet

class m_2 {
    enum class r_2 { Horizontal, Vertical, Automatic }
}
