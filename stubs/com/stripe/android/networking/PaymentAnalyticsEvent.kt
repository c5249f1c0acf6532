/*
 * Stand-in for the payment SDK's PaymentAnalyticsEvent: the events that the files fire.
 */
package com.stripe.android.networking

enum class PaymentAnalyticsEvent(val code: String) {
    CustomerRetrievePaymentMethods("stripe_android.retrieve_payment_methods"),
    PaymentMethodCreate("stripe_android.payment_method_creation"),
}
