/*
 * Stand-in for the payment SDK's embedded form composables under their obfuscated name: e shows the
 * form's title.
 */
package com.stripe.android.paymentelement.embedded.form

import runtime.Composer
import runtime.Node

object j_2 {
    @JvmStatic
    fun e(state: i.a_2, composer: Composer, changed: Int) {
        composer.emit(Node("Text").also { it.props["text"] = state.a })
    }
}
