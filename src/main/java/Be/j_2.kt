/*
 * The payment SDK's publishable-key lambda under its obfuscated name, joined to the app: kind 9
 * reads the publishable key of the app's PaymentConfiguration through its configuration provider,
 * loaded from the context's preferences.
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
