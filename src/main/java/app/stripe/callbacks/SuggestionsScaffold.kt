/*
 * Hosts ScrollableSuggestions inside ScrollableColumn and gives it one c1.A_2 state held in a
 * composer slot. The same state is captured by an InitEffect started through L0.P_2.d under the
 * key Unit. invoke widens the changed flags with H(scaffold) and builds a modifier chain that
 * finishes with scaffold. It then passes a lambda holding the constructor values plus the shared
 * state. Both the state and the effect are created only while their slots hold the L0.j_2.a_2.a
 * sentinel, so later passes reuse the same objects.
 */
package app.stripe.callbacks

import Ae.F2_2
import x1.E0_2

class SuggestionsScaffold(
    val loading: Boolean,
    val items: List<te.c_2>?,
    val textState: F2_2,
    val query: L0.n0_2<*>,
    val attributionIconRes: Int?,
    val onSelect: Function1<te.c_2, Unit>
) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(p0: Any?, p1: Any?, p2: Any?): Any? {
        val scaffold = p0 as y0.M_2
        val composer = p1 as L0.j_2
        val int = (p2 as Number).toInt()
        // If bits 0x6 of the incoming flags are zero, H(scaffold) decides whether 4 or 2 is ORed
        // in; otherwise the caller's bits are kept unchanged.
        val mask = if ((int and 6) == 0) {
            int or (if (composer.H(scaffold)) 4 else 2)
        } else int

        // 0x13 keeps bits 16, 2 and 1, and only 18 (16 + 2) with r() true takes v(). For example,
        // mask 0x12 bypasses, while mask 0x14 gives 16 and renders.
        if ((mask and 0x13) == 18 && composer.r()) {
            composer.v()
        } else {
            // Unlike the per-row caches, this lookup has no change check. Once stored, the same
            // c1.A_2 is returned while the slot keeps it, and that one object goes to both
            // InitEffect and ScrollableSuggestions.
            val sharedState = run {
                composer.I(-1597847960)
                var current = composer.f()
                if (current === L0.j_2.a_2.a) {
                    current = c1.A_2()
                    composer.B(current)
                }
                val state = current as c1.A_2
                composer.A()
                state
            }

            // InitEffect is also created once and captures that same sharedState. L0.P_2.d
            // receives it under the constant key Unit.
            val effect = run {
                composer.I(-1597845913)
                var current = composer.f()
                if (current === L0.j_2.a_2.a) {
                    current = InitEffect(sharedState, null)
                    composer.B(current)
                }
                val effect = current as Function2<*, *, *>
                composer.A()
                effect
            }
            L0.P_2.d(composer, Unit, effect)

            val modifier = androidx.compose.foundation.layout.f_2.e(
                androidx.compose.ui.c_2.a(
                    androidx.compose.foundation.layout.g_2.b(
                        androidx.compose.foundation.layout.g_2.d(
                            androidx.compose.ui.d_2.a_2.a, 1.0f),
                        1.0f),
                    E0_2.a_6,
                    y0.m0_2(3)),
                scaffold)

            ScrollableColumnKt.ScrollableColumn(
                modifier,
                null,
                T0.b_2.b(786859541,
                    ScrollableSuggestions(
                        loading,
                        items,
                        textState,
                        sharedState,
                        query,
                        attributionIconRes,
                        onSelect),
                    composer),
                composer,
                384)
        }
        return Unit
    }
}
