/*
 * ButtonLabelContent is a three-argument composable lambda. Unless it skips, it copies the h style
 * of the theme typography with one argument changed through K1_2.A(0). It then passes that style
 * to z3_2.a together with a ButtonLabelInnerContent built from all six fields.
 */
package app.ui.button

import Ae.K1_2

import J0.z3_2

import L0.m1_2
import L0.n0_2

import y0.V_2

class ButtonLabelContent(
    @JvmField val style: ButtonStyle,
    @JvmField val density: R1.b_2,
    @JvmField val content: T0.a_2,
    @JvmField val contentColors: e1.q_2,
    @JvmField val loadingAlpha: m1_2<Float>,
    @JvmField val loadingSize: n0_2<R1.e_2>
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(o: Any?, o1: Any?, o2: Any?): Any? {
        o as V_2
        val composer = o1 as L0.j_2
        val changed = (o2 as Number).toInt()
        // Mask 0x11 tests bits 0 and 4. The body is skipped only when the result is 16 and r() is
        // true.
        if ((changed and 0x11) == 16 && composer.r()) {
            composer.v()
        } else {
            composer.I(1649734758)
            val typography = composer.s(hc.t_2.f) as hc.d_2
            composer.A()
            val textStyle = F1.I_2.a(typography.h, 0L, 0L, null, null, K1_2.A(0), 0, 0L, null, null, 16777087)
            z3_2.a(textStyle, T0.b_2.b(1138396394, ButtonLabelInnerContent(style, density, content, contentColors, loadingAlpha, loadingSize), composer), composer, 48)
        }
        return Unit
    }
}
