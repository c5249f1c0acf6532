/*
 * Stand-in for the payment SDK's StripeApiRepository under its obfuscated name: the API server is
 * not rebuilt; it holds the analytics executor i and request factory l that the files fire events
 * through.
 */
package com.stripe.android.networking

class a_2(@JvmField val i: Ya.c_2, @JvmField val l: PaymentAnalyticsRequestFactory)
