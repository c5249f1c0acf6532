/*
 * IndicatorBox emits one layout node whose modifier is the given modifier with fill argument 1.0
 * and whose children use alignment e. Inside it goes a single child, sized from IndicatorSize,
 * with a background of the theme's i color and a shape built from IndicatorCornerRadius. The
 * restart scope receives a Gc.g_2 built from modifier and changed.
 */
package app.ui.button

import L0.D0_2
import L0.w0_2

// Width and height of the indicator bar
@JvmField
val IndicatorSize: Long = A0.g_2.b(32, 4)

/**
 * Passed to D0.g_2.a when the indicator's background shape is built.
 */
@JvmField
val IndicatorCornerRadius: Float = 40f

fun IndicatorBox(modifier: androidx.compose.ui.d_2, composer: L0.j_2, changed: Int) {
    val restartComposer = composer.o(981530032)
    // Only bits 0 and 1 of changed are tested. The value 2 with r() true skips the body.
    if ((changed and 3) == 2 && restartComposer.r()) {
        restartComposer.v()
    } else {
        val alignment = X0.b_2.a_2.e
        val fillModifier = androidx.compose.foundation.layout.g_2.d(modifier, 1.0f)
        val measurePolicy = y0.f_2.e(alignment, false)
        val compositeKeyHash = restartComposer.P
        val localMap: w0_2 = restartComposer.P()
        val materializedModifier = androidx.compose.ui.c_2.c(restartComposer, fillModifier)
        val constructor = w1.g_2.a_2.b_5
        restartComposer.q()
        if (restartComposer.O) {
            restartComposer.t(constructor)
        } else {
            restartComposer.z()
        }
        E9.a_2.A(restartComposer, measurePolicy, w1.g_2.a_2.f)
        E9.a_2.A(restartComposer, localMap, w1.g_2.a_2.e_4)
        val setCompositeKeyHash = w1.g_2.a_2.g
        if (restartComposer.O || restartComposer.f() != compositeKeyHash) {
            Ca.g_2.e(compositeKeyHash, restartComposer, compositeKeyHash, setCompositeKeyHash)
        }
        E9.a_2.A(restartComposer, materializedModifier, w1.g_2.a_2.d_4)
        val companion = androidx.compose.ui.d_2.a_2.a
        val size = IndicatorSize
        // Both size arguments are read from the single packed IndicatorSize value.
        val sizedModifier = androidx.compose.foundation.layout.g_2.l(companion, R1.g_2.b(size), R1.g_2.a(size))
        restartComposer.I(-2124194779)
        val colors = restartComposer.s(hc.t_2.g) as hc.c_2
        restartComposer.T(false)
        y0.f_2.a(androidx.compose.foundation.a_2.b(sizedModifier, colors.i, D0.g_2.a(IndicatorCornerRadius)), restartComposer, 0)
        restartComposer.T(true)
    }
    val scope: D0_2? = restartComposer.V()
    if (scope != null) {
        scope.d = Gc.g_2(modifier, changed, 2)
    }
}
