/*
 * Stand-in for the React Native Stripe SDK's CustomerSheetManager: d presents the customer sheet
 * result held in the ref, which is kept as the last one presented.
 */
package com.reactnativestripesdk.customersheet

object CustomerSheetManager {
    @JvmField
    var presented: Any? = null

    @JvmStatic
    fun d(ref: kotlin.jvm.internal.z_2) {
        presented = ref.a
    }
}
