/*
 * RippleClickableModifier receives a modifier and a composer. It keeps a ClickThrottlerImpl, an
 * x0.k_2 instance and a click handler in composer slots. It returns the result of
 * androidx.compose.foundation.b_2.a applied to the companion modifier, that instance, the
 * indication from androidx.compose.foundation.d_2.a_6, enabled and the handler.
 */
package app.ui.button

import u0.V_2

class RippleClickableModifier(
    @JvmField val onClick: Function0<Unit>,
    @JvmField val enabled: Boolean
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(o: Any?, o1: Any?, o2: Any?): Any? {
        o as androidx.compose.ui.d_2
        val composer = o1 as L0.j_2
        (o2 as Number).toInt()
        composer.I(-1610772522)
        composer.I(-102827773)
        var throttlerValue = composer.f()
        val empty = L0.j_2.a_2.a
        // A new ClickThrottlerImpl is made only when the slot holds the empty marker. Otherwise
        // the stored value is cast and used.
        if (throttlerValue === empty) {
            throttlerValue = ClickThrottlerImpl()
            composer.B(throttlerValue)
        }
        val clickThrottler = throttlerValue as ClickThrottler
        composer.A()
        val companion = androidx.compose.ui.d_2.a_2.a
        composer.I(-102824573)
        var interactionValue = composer.f()
        if (interactionValue === empty) {
            interactionValue = x0.k_2()
            composer.B(interactionValue)
        }
        val interactionSource = interactionValue as x0.j_2
        composer.A()
        val indication = composer.s(androidx.compose.foundation.d_2.a_6) as V_2
        composer.I(-102818641)
        val onClick = this.onClick
        // Non-short-circuit: both changed() calls must run
        val invalid = composer.k(clickThrottler) or composer.H(onClick)
        var handlerValue = composer.f()
        // The Vd.k_2 handler wrapping the throttler and onClick is rebuilt and stored when invalid
        // is true or the slot is empty. Otherwise the stored handler is reused.
        if (invalid || handlerValue === empty) {
            handlerValue = Vd.k_2(1, clickThrottler, onClick)
            composer.B(handlerValue)
        }
        @Suppress("UNCHECKED_CAST")
        val clickHandler = handlerValue as Function0<Unit>
        composer.A()
        val result = androidx.compose.foundation.b_2.a(companion, interactionSource, indication, enabled, null, null, clickHandler)
        composer.A()
        return result
    }
}
