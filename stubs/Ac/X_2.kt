/*
 * Stand-in for the payment SDK's merged lambda under its obfuscated name; kind 1 reads the
 * connected account id that PaymentConfiguration stores for the context its provider yields.
 */
package Ac

import android.content.Context

class X_2(@JvmField val a: Xe.g_2<*>, @JvmField val b: Int) : Function0<Any?> {
    override fun invoke(): Any? =
        (a.get() as Context).getSharedPreferences(Be.j_2.PREFS, Context.MODE_PRIVATE).getString("stripeAccountId", null)
}
