/*
 * Stand-in for the payment SDK's merged lambda under its obfuscated name; kind 9 reads the
 * publishable key of the app's PaymentConfiguration, loaded from the context's preferences.
 */
package Be

import android.content.Context
import app.payments.PaymentConfiguration
import app.pigeon.ChannelMessageHandler
import app.stripe.PaymentModule

class j_2(@JvmField val a: Any?, @JvmField val b: Int) : Function0<Any?> {
    override fun invoke(): Any? =
        (ChannelMessageHandler(PaymentModule.ContextHolder(a as Context), 0).get() as PaymentConfiguration).publishableKey
}
