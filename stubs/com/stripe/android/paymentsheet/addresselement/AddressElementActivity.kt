/*
 * Stand-in for the payment SDK's AddressElementActivity: q(activity) gives its view model, whose
 * b is the navigator; the navigator's d dismisses, a sets the result.
 */
package com.stripe.android.paymentsheet.addresselement

open class AddressElementActivity : android.app.Activity() {
    class Navigator {
        @JvmField
        var dismissed = 0

        @JvmField
        var result: Any? = null

        fun d() {
            dismissed++
        }

        fun a(value: Any?) {
            result = value
        }
    }

    class ViewModel(@JvmField val b: Navigator)

    @JvmField
    val model = ViewModel(Navigator())

    companion object {
        @JvmStatic
        fun q(activity: AddressElementActivity): ViewModel = activity.model
    }
}
