/*
 * Stand-in for the 3DS2 SDK's ChallengeActivity: f the current challenge action as state; u()
 * its view model, whose f is the status code and b the challenge request.
 */
package com.stripe.android.stripe3ds2.views

import kotlinx.coroutines.flow.MutableStateFlow

open class ChallengeActivity : android.app.Activity() {
    class ViewModel(@JvmField val f: Any?, @JvmField val b: Any?)

    @JvmField
    val f = MutableStateFlow<Any?>(null)

    @JvmField
    var model = ViewModel(null, null)

    fun u(): ViewModel = model
}
