/*
 * The payment SDK's merged lambda under its obfuscated name, joined to the app: kind 1 reads the
 * connected account id of the app's PaymentConfiguration for the context its provider yields.
 */
package Ac

import android.content.Context
import app.payments.PaymentConfiguration
import app.pigeon.ChannelMessageHandler
import app.stripe.PaymentModule

class X_2(@JvmField val a: Xe.g_2<*>, @JvmField val b: Int) : Function0<Any?> {
    override fun invoke(): Any? =
        (ChannelMessageHandler(PaymentModule.ContextHolder(a.get() as Context), 0).get() as PaymentConfiguration).stripeAccountId
}
