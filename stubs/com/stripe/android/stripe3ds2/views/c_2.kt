/*
 * Stand-in for the 3DS2 SDK's challenge fragment (obfuscated name): E the current header state, B
 * the challenge response, a the UI customization.
 */
package com.stripe.android.stripe3ds2.views

import kotlinx.coroutines.flow.MutableStateFlow

open class c_2(@JvmField val B: le.b_2, @JvmField val a: Customization) {
    class Customization(@JvmField val c: Any?)

    @JvmField
    val E = MutableStateFlow<Any?>(null)
}
