/*
 * Stand-in for the payment SDK's GooglePayLauncherContract: a_2 its arguments.
 */
package com.stripe.android.googlepaylauncher

class GooglePayLauncherContract {
    data class a_2(@JvmField val clientSecret: String)
}
