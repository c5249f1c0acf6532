/*
 * Stand-in for the payment SDK's payment sheet view model under its obfuscated name: E is the
 * current sheet state, I the selection, Z the CVC checker, b the configuration, F the wallets, y
 * starts a checkout.
 */
package com.stripe.android.paymentsheet

import kotlinx.coroutines.flow.MutableStateFlow

open class t_2 {
    @JvmField
    val E: MutableStateFlow<Mc.h_2?> = MutableStateFlow(null)

    /** The current selection as state. */
    class Selection {
        @JvmField
        val a = MutableStateFlow<Id.g_2?>(null)
    }

    /** Decides whether a saved card needs its CVC again (a) and collects it (c). */
    open class CvcChecker {
        open fun a(intent: com.stripe.android.model.StripeIntent, paymentMethod: Any?): Boolean = false

        open fun c(paymentMethod: Any?, onCollected: Function1<Any?, Any?>) {}
    }

    class Config(@JvmField val H: m_2.r_2)

    class WalletState(@JvmField val b: Function0<Any?>)

    class Wallets(@JvmField val g: WalletState)

    enum class b_2 { SheetBottomBuy, SheetTopWallet }

    @JvmField
    val I = Selection()

    @JvmField
    var Z = CvcChecker()

    @JvmField
    var b = Config(m_2.r_2.Vertical)

    @JvmField
    var F = Wallets(WalletState { null })

    /** The checkouts started: each selection with where it was started from. */
    @JvmField
    val checkouts = ArrayList<Pair<Id.g_2?, b_2>>()

    fun y(selection: Id.g_2?, source: b_2) {
        checkouts.add(selection to source)
    }
}
