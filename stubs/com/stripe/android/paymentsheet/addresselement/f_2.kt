/*
 * Stand-in for the payment SDK's address result step (obfuscated name): started in the view model's
 * scope, it hands the result to the navigator and dismisses the screen.
 */
package com.stripe.android.paymentsheet.addresselement

import kotlinx.coroutines.CoroutineScope

class f_2(@JvmField val navigator: Be.l, @JvmField val activity: AddressElementActivity, @JvmField val result: n_2, @JvmField val completion: Any?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        navigator.a(result)
        AddressElementActivity.q(activity).b.d()
    }
}
