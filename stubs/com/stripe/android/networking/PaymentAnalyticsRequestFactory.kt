/*
 * Stand-in for the payment SDK's PaymentAnalyticsRequestFactory: analytics requests tagged with the
 * publishable key and the product usage tokens.
 */
package com.stripe.android.networking

import android.content.Context

class PaymentAnalyticsRequestFactory(
    @JvmField val a: Context,
    @JvmField val b: Function0<Any?>,
    productUsage: Set<String>,
) : Ya.d_2(productUsage) {

    companion object {
        /** Builds the request for [event]; the last argument is the defaults mask of the original. */
        @JvmStatic
        fun c(
            factory: PaymentAnalyticsRequestFactory,
            event: PaymentAnalyticsEvent,
            productUsageTokens: Set<*>,
            sourceType: String?,
            tokenType: String?,
            threeDS2UiType: Any?,
            errorMessage: String?,
            mask: Int,
        ): Ya.AnalyticsRequest = factory.a(
            event.code,
            mapOf("product_usage" to productUsageTokens.map { it.toString() }, "source_type" to sourceType)
                .filterValues { it != null },
        )
    }
}
