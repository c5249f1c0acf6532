/*
 * ActionButton builds a dirty mask from changed and from checks on enabled, buttonLabel and
 * onButtonClick, and skips the body when that mask allows it. Otherwise it resolves the text and
 * modifier defaults, picks an alpha from enabled, and emits one layout node. The node holds, in
 * order, a tinted drawable, the text with layout weight 1, and the buttonLabel text. The resolved
 * values finally go to ActionButtonRestart.
 */
package app.ui.button

import A0.l0_2

import J0.p0_2
import J0.q0_2
import J0.w0_2
import J0.z3_2

import L0.D0_2

import android.graphics.PorterDuffColorFilter
import android.os.Build

import androidx.compose.foundation.layout.LayoutWeightElement

import y0.S_2
import y0.U_2

fun ActionButton(
    enabled: Boolean,
    buttonLabel: String,
    onButtonClick: Function0<Unit>,
    modifier: androidx.compose.ui.d_2.a_2,
    text: String,
    composer: L0.j_2,
    changed: Int
) {
    val restartComposer = composer.o(-1420994006)
    // Each check adds the higher value of its pair (4, 32, 256) or the lower one (2, 16, 128).
    // 0x2c00 always sets bits 10, 11 and 13.
    val dirty = changed or (if (restartComposer.c(enabled)) 4 else 2) or (if (restartComposer.H(buttonLabel)) 32 else 16) or (if (restartComposer.k(onButtonClick)) 256 else 128) or 0x2c00
    val currentModifier: androidx.compose.ui.d_2.a_2
    val currentText: String
    // The mask tests bits 0, 1, 4, 7, 10 and 13 against 0x2492. For example, when c, H and k each
    // give false, dirty holds 2|16|128 plus 0x2c00. If bit 0 of changed is also clear, the masked
    // value equals 9362, and r() then decides the skip.
    if ((dirty and 0x2493) == 9362 && restartComposer.r()) {
        restartComposer.v()
        currentModifier = modifier
        currentText = text
    } else {
        restartComposer.o0()
        val companion = androidx.compose.ui.d_2.a_2.a
        val dirtyWithDefaults: Int
        // The passed text and modifier are kept only when bit 0 of changed is set and a0() is
        // false. Otherwise the action_button_text string and the companion modifier are used. Both
        // branches clear bits 13 to 15.
        if ((changed and 1) != 0 && !restartComposer.a0()) {
            restartComposer.v()
            currentText = text
            dirtyWithDefaults = dirty and 0xe000.inv()
            currentModifier = modifier
        } else {
            currentText = Ag.h_2.o(restartComposer, app.R.string.action_button_text)
            dirtyWithDefaults = dirty and 0xe000.inv()
            currentModifier = companion
        }
        restartComposer.U()
        val alpha: Float
        // When enabled, alpha is 1.0 if F of the content color is above 0.5 while i() is true, or
        // below 0.5 while i() is false, and 0.87 otherwise. When disabled, alpha is always 0.38.
        if (enabled) {
            restartComposer.I(1167019282)
            val contentColor = (restartComposer.s(w0_2.a_6) as e1.w_2).a
            val highContrast = if ((restartComposer.s(q0_2.a_6) as p0_2).i()) l0_2.F(contentColor) > 0.5 else l0_2.F(contentColor) < 0.5
            alpha = if (highContrast) 1.0f else 0.87f
            restartComposer.T(false)
        } else {
            restartComposer.I(1167020022)
            val contentColor = (restartComposer.s(w0_2.a_6) as e1.w_2).a
            val isLight = (restartComposer.s(q0_2.a_6) as p0_2).i()
            if (isLight) {
                l0_2.F(contentColor)
            } else {
                l0_2.F(contentColor)
            }
            restartComposer.T(false)
            alpha = 0.38f
        }
        val verticalAlignment = X0.b_2.a_2.k
        val spacing = 8f
        val arrangement = y0.b_2.g(spacing)
        // The chosen alpha goes into the modifier chain of the node itself, not into any single
        // child. The theme's j color and the value 12 go into the same chain.
        val rowModifier = androidx.compose.foundation.layout.f_2.g(B0.j_2.h(androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.g_2.d(currentModifier, 1.0f), kotlin.jvm.internal.l.g(restartComposer).j, D0.g_2.a(12)), alpha), 16f, spacing)
        val measurePolicy: U_2 = S_2.a(arrangement, verticalAlignment, restartComposer, 54)
        val compositeKeyHash = restartComposer.P
        val localMap: L0.w0_2 = restartComposer.P()
        val materializedModifier = androidx.compose.ui.c_2.c(restartComposer, rowModifier)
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
        val painter = B1.d_2.a(app.R.drawable.ic_action_button, restartComposer, 0)
        val tint = kotlin.jvm.internal.l.g(restartComposer).k
        // SDK 29 and above builds the filter through e1.o_2.a. Older versions build a
        // PorterDuffColorFilter from the converted tint. Both use the theme's k color and mode
        // value 5.
        val colorFilter = e1.n_2(tint, 5, if (Build.VERSION.SDK_INT >= 29) e1.o_2.a.a(tint, 5) else PorterDuffColorFilter(l0_2.I(tint), e1.a_2.b(5)))
        val weight = 1.0f
        u0.U_2.a(painter, null, null, null, null, 0.0f, colorFilter, restartComposer, 48, 60)
        val textStyle = kotlin.jvm.internal.l.j(restartComposer).f
        // The weight is the constant 1.0, so this check passes. LayoutWeightElement then receives
        // 1.0 with its second argument true.
        if (!(1.0f > 0.0)) {
            val message = unnamed.f_2.i("invalid weight ", 1.0f, "; must be greater than zero")
            throw IllegalArgumentException(message.toString())
        }
        z3_2.b(currentText, LayoutWeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else weight, true), 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, restartComposer, 0, 0, 65532)
        // onButtonClick is attached only through the label's modifier, not through the node's. The
        // shift moves dirty bits 4 to 6 down to bits 1 to 3, so 32 becomes 4.
        z3_2.b(buttonLabel, androidx.compose.foundation.b_2.c(companion, enabled, null, onButtonClick, 6), kotlin.jvm.internal.l.g(restartComposer).n, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, kotlin.jvm.internal.l.j(restartComposer).e, restartComposer, (dirtyWithDefaults shr 3) and 0xe, 0, 65528)
        restartComposer.T(true)
    }
    val scope: D0_2? = restartComposer.V()
    if (scope != null) {
        // The restart object gets currentModifier and currentText rather than the raw parameters,
        // plus the original changed.
        scope.d = ActionButtonRestart(enabled, buttonLabel, onButtonClick, currentModifier, currentText, changed)
    }
}
