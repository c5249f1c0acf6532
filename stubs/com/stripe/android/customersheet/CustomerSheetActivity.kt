/*
 * Stand-in for the payment SDK's CustomerSheetActivity (activity).
 */
package com.stripe.android.customersheet

open class CustomerSheetActivity : android.app.Activity() {
    /** The screen's view model, which takes view actions. */
    open class ViewModel {
        @JvmField
        val actions = ArrayList<Any?>()

        fun r(action: Any?) {
            actions.add(action)
        }
    }

    private val model = ViewModel()

    fun u(): ViewModel = model
}
