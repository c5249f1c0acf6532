/*
 * Draws one DismissButton inside a layout node whose background colour depends on a theme check.
 * The button's click callback forwards to onDismiss. invoke reads the composer and a changed-flags
 * integer, picks one of two colour values, and builds a modifier chain. It then sets up a node
 * through the q()/t-or-z()/updateIfChanged sequence and emits the button before G(). The
 * CallbackInvoker wrapping onDismiss is kept in a composer slot, so later passes reuse it until
 * onDismiss changes.
 */
package app.stripe.callbacks

import app.util2.AppUtils
import x1.E0_2

class ContentLayout(val onDismiss: Function0<Unit>) : Function2<Any?, Any?, Any?> {
    override fun invoke(p0: Any?, p1: Any?): Any? {
        val composer = p0 as L0.j_2
        val changed = (p1 as Number).toInt()

        // The body is bypassed through v() only when the low two bits of changed equal 2 and
        // composer.r() is true. For example, changed = 6 gives 6 and 3 = 2; changed = 5 gives 1
        // and always renders.
        if ((changed and 3) == 2 && composer.r()) {
            composer.v()
        } else {
            // Both branches pass 0.07f as the first argument, so the xe.u_2.o result only decides
            // which second value, e1.w_2.b or e1.w_2.f, is used.
            val bg = if (xe.u_2.o(xe.u_2.k(composer).i.h())) {
                e1.w_2.b(0.07f, e1.w_2.b)
            } else {
                e1.w_2.b(0.07f, e1.w_2.f)
            }
            val centerV = X0.b_2.a_2.k
            val arrangement = y0.b_2.d

            val tone = androidx.compose.foundation.layout.g_2.d(
                androidx.compose.foundation.a_2.b(androidx.compose.ui.d_2.a_2.a, bg, e1.O_2.a),
                1f)
            val insets = E0_2.a_6
            // insets is applied twice, first with y0.j0_2(3) and then with y0.k0_2(3), before the
            // 0f, 8f, 1 call wraps the result.
            val paddingBox = androidx.compose.foundation.layout.f_2.h(
                androidx.compose.ui.c_2.a(
                    androidx.compose.ui.c_2.a(tone, insets, y0.j0_2(3)),
                    insets,
                    y0.k0_2(3)),
                0f, 8f, 1)

            val layoutMeasure = y0.S_2.a(arrangement, centerV, composer, 54)

            val keyHash = composer.C()
            val localMap = composer.y()

            val wrapperModifier = androidx.compose.ui.c_2.c(composer, paddingBox)
            val layoutNodeFactory = w1.g_2.a_2.b_5

            // The u() check, q() and the l()-based choice between t(layoutNodeFactory) and z()
            // must come before the updateIfChanged calls, which all target what this step
            // selected.
            if (composer.u() == null) A0.l0_2.D()
            composer.q()
            if (composer.l()) composer.t(layoutNodeFactory) else composer.z()

            val setMeasurePolicy = w1.g_2.a_2.f
            val setLocalMap = w1.g_2.a_2.e_4
            AppUtils.updateIfChanged(composer, layoutMeasure, setMeasurePolicy)
            AppUtils.updateIfChanged(composer, localMap, setLocalMap)
            val setKeyHash = w1.g_2.a_2.g
            // Setup runs on a new node, or when the stored value differs from keyHash. An equal
            // keyHash skips it.
            if (composer.l() || composer.f() != keyHash) {
                Ca.g_2.e(keyHash, composer, keyHash, setKeyHash)
            }
            val setModifier = w1.g_2.a_2.d_4
            AppUtils.updateIfChanged(composer, wrapperModifier, setModifier)

            // Between I(1929054595) and A(), f() yields the stored invoker. A new
            // CallbackInvoker(onDismiss, 0) is built and stored with B() only when H(onDismiss)
            // returns true or the slot holds the L0.j_2.a_2.a sentinel.
            composer.I(1929054595)
            val dismissChanged = composer.H(onDismiss)
            var cached = composer.f()
            if (dismissChanged || cached === L0.j_2.a_2.a) {
                cached = CallbackInvoker(onDismiss, 0)
                composer.B(cached)
            }
            val invoker = cached as Function0<Unit>
            composer.A()
            DismissButtonKt.DismissButton(invoker, composer, 0)
            // G() closes the sequence that q() opened before the node setup, so DismissButton is
            // emitted between them.
            composer.G()
        }
        return Unit
    }
}
