/*
 * Stand-in for the payment SDK's Google Pay launcher view model (obfuscated name): a_2 its factory
 * of the launcher arguments.
 */
package com.stripe.android.googlepaylauncher

class g_2 {
    data class a_2(@JvmField val args: GooglePayLauncherContract.a_2)
}
