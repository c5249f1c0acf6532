/*
 * Stand-in for the payment SDK's embedded form composables under their obfuscated name: e shows the
 * form's title.
 */
package com.stripe.android.paymentelement.embedded.form

import runtime.Composer

object j_2 {
    @JvmStatic
    fun e(state: i.a_2, composer: Composer, changed: Int) {
        J0.z3_2.b(state.a, null, 0L, 0L, null, null, 0L, null, null, 0L, 1, true, Int.MAX_VALUE, 1, null, null, composer, 0, 0, 0)
    }
}
