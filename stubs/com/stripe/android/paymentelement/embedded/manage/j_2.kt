/*
 * Stand-in for the payment SDK's manage-screen view model under its obfuscated name: the values the
 * interactor is built from, and the removal callback.
 */
package com.stripe.android.paymentelement.embedded.manage

import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.coroutines.CoroutineContext

class j_2(
    @JvmField val a: Any?,
    @JvmField val b: Any?,
    @JvmField val c: Selection,
    @JvmField val d: Any?,
    @JvmField val f: CoroutineContext,
    @JvmField val g: Any?,
    @JvmField val h: Any?,
    @JvmField val i: Any?,
) {
    @JvmField
    val removed = mutableListOf<Any?>()

    fun onPaymentMethodRemoved(paymentMethod: Any?) {
        removed.add(paymentMethod)
    }

    /** The selection store b and its setter. */
    class Selection {
        @JvmField
        val b = MutableStateFlow<Any?>(null)

        fun set(value: Any?) {
            b.value = value
        }
    }
}
