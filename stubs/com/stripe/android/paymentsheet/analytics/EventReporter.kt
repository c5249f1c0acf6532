/*
 * Stand-in for the payment SDK's EventReporter: the sheet's analytics, with its mode.
 */
package com.stripe.android.paymentsheet.analytics

interface EventReporter {
    enum class Mode(val code: String) {
        Complete("complete"),
        Custom("custom"),
        Embedded("embedded"),
    }

    /** Reports the selection a checkout starts with. */
    fun B(selection: Any?) {}
}
