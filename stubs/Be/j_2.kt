/*
 * Stand-in for the payment SDK's merged lambda under its obfuscated name; kind 9 reads the
 * publishable key that PaymentConfiguration stores in the context's preferences.
 */
package Be

import android.content.Context

class j_2(@JvmField val a: Any?, @JvmField val b: Int) : Function0<Any?> {
    override fun invoke(): Any? =
        (a as Context).getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString("key", null)
            ?: throw IllegalStateException("PaymentConfiguration was not initialized.")

    companion object {
        const val PREFS = "PaymentConfiguration"
    }
}
