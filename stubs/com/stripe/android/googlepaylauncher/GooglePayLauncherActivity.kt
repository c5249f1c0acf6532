/*
 * Stand-in for the payment SDK's GooglePayLauncherActivity: c its arguments, set on create.
 */
package com.stripe.android.googlepaylauncher

open class GooglePayLauncherActivity : android.app.Activity() {
    @JvmField
    var c: GooglePayLauncherContract.a_2? = null
}
