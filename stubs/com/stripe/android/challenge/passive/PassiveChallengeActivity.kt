/*
 * Stand-in for the payment SDK's PassiveChallengeActivity: a is its view model factory.
 */
package com.stripe.android.challenge.passive

open class PassiveChallengeActivity : android.app.Activity() {
    @JvmField
    var a: Any? = null
}
