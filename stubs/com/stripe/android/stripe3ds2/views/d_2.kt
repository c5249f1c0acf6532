/*
 * Stand-in for the 3DS2 SDK's challenge response view (obfuscated name): made from the header's
 * activity; a sets its content.
 */
package com.stripe.android.stripe3ds2.views

open class d_2(@JvmField val context: Any?) {
    @JvmField
    var content: Any? = null

    fun a(value: Any?) {
        content = value
    }
}
