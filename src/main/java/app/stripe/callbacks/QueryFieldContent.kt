package app.stripe.callbacks

import Ae.F2_2

/** The query text field of the autocomplete screen, showing and changing the controller's text. */
class QueryFieldContent(@JvmField val focusRequester: c1.A_2, @JvmField val textState: F2_2) : Function2<Any?, Any?, Any?> {
    override fun invoke(o: Any?, o1: Any?): Any? {
        val composer = o as L0.j_2
        val onValueChange: (String) -> Unit = { textState.b(it) }
        val modifier = androidx.compose.ui.d_2.a_2.a.plus(androidx.compose.ui.ModifierElement("focusRequester", focusRequester))
        J0.P1_2.a(textState.a.value, onValueChange, modifier, true, null, null, null, null, false,
            E0.v0_2(), E0.u0_2(), 1, 1, null, J0.G0_2(), composer, 0)
        return Unit
    }
}
