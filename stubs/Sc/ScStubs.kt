/*
 * Stand-in for the payment SDK's analytics and repository factories under obfuscated names: b_2
 * builds the PaymentAnalyticsRequestFactory, d0_2 the API repository, c_2 names the integration.
 */
package Sc

import android.content.Context
import com.stripe.android.networking.PaymentAnalyticsRequestFactory

enum class c_2 { PaymentElement }

class b_2(
    private val context: Xe.g_2<*>,
    private val publishableKey: Xe.g_2<*>,
    private val productUsage: Xe.g_2<*>,
    private val id: Int,
) : Xe.d_2<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun get(): Any? = PaymentAnalyticsRequestFactory(
        context.get() as Context,
        publishableKey.get() as Function0<Any?>,
        productUsage.get() as Set<String>,
    )
}

class d0_2(
    context: Xe.g_2<*>,
    publishableKey: Xe.g_2<*>,
    mode: Xe.g_2<*>,
    workContext: Xe.g_2<*>,
    productUsage: Xe.g_2<*>,
    private val requestFactory: Xe.g_2<*>,
    private val executor: Xe.g_2<*>,
    logger: Xe.g_2<*>,
) : Xe.d_2<Any?> {
    override fun get(): Any? = com.stripe.android.networking.a_2(
        executor.get() as Ya.c_2,
        requestFactory.get() as PaymentAnalyticsRequestFactory,
    )
}
