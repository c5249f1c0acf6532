/*
 * LoadingButton resolves its dirty bits and defaults, then reads composer slots. It creates a
 * ClickThrottlerImpl, a size state and an X_2 two-color brush chosen by the variant only when a
 * slot holds the empty marker or the brush keys change. It derives a loading alpha and a ripple
 * configuration from the variant's content color. It provides that configuration while composing
 * LoadingButtonContent, which receives every resolved value.
 */
package app.ui.button

import A0.l0_2

import J0.X1_2
import J0.Y1_2

import L0.D0_2
import L0.p1_2

import Vd.u0_2

import android.view.View

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt

import e1.X_2

import x1.n0_2

/**
 * Initial value of the state passed to LoadingButtonContent as indicatorSize.
 */
@JvmField
val LoadingIndicatorSize: Float = 24f

fun LoadingButton(
    onClick: Function0<Unit>,
    modifier: androidx.compose.ui.d_2,
    style: ButtonVariant,
    shape: ButtonStyle.Default,
    enabled: Boolean,
    loading: Boolean,
    content: T0.a_2,
    composer: L0.j_2,
    changed: Int,
    changed1: Int
) {
    val restartComposer = composer.o(-1838012725)
    var currentEnabled = enabled
    var currentLoading = loading
    // Bit flags recording which parameters changed since the last composition
    var dirty: Int = if ((changed and 6) == 0) {
        (if (restartComposer.k(onClick)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (restartComposer.H(modifier)) 32 else 16)
    }
    // Bits 2, 4 and 5 of changed1 mark style, enabled and loading as defaulted. Those parameters
    // skip their check and later become Primary, true and false.
    val styleDefault = changed1 and 4
    var currentStyle: ButtonVariant
    if (styleDefault != 0) {
        dirty = dirty or 0x180
        currentStyle = style
    } else if ((changed and 0x180) == 0) {
        currentStyle = style
        dirty = dirty or (if (restartComposer.H(style)) 256 else 128)
    } else {
        currentStyle = style
    }
    // 0xc00 covers the shape slot, which is never checked. When the body runs, shape is always
    // replaced by ButtonStyle.Default.
    var dirty1 = dirty or 0xc00
    val enabledDefault = changed1 and 0x10
    if (enabledDefault != 0) {
        dirty1 = dirty or 0x6c00
    } else if ((changed and 0x6000) == 0) {
        dirty1 = dirty1 or (if (restartComposer.c(enabled)) 16384 else 8192)
    }
    val loadingDefault = changed1 and 0x20
    if (loadingDefault != 0) {
        dirty1 = dirty1 or 0x30000
    } else if ((0x30000 and changed) == 0) {
        dirty1 = dirty1 or (if (restartComposer.c(loading)) 131072 else 65536)
    }
    dirty1 = if ((0x180000 and changed) == 0) {
        dirty1 or (if (restartComposer.k(content)) 1048576 else 524288)
    } else {
        dirty1
    }
    val currentShape: ButtonStyle.Default
    // 0x92493 is compared with 0x92492. Bit 0 must be clear and bits 1, 4, 7, 10, 13, 16 and 19
    // set. For example, every check choosing its lower value, together with the shape slot's
    // 0xc00, meets this.
    if ((dirty1 and 0x92493) == 599186 && restartComposer.r()) {
        restartComposer.v()
        currentShape = shape
    } else {
        if (styleDefault != 0) {
            currentStyle = ButtonVariant.Primary
        }
        currentShape = ButtonStyle.Default
        if (enabledDefault != 0) {
            currentEnabled = true
        }
        if (loadingDefault != 0) {
            currentLoading = false
        }
        val view = restartComposer.s(AndroidCompositionLocals_androidKt.f_4) as View
        val density = restartComposer.s(n0_2.f_4) as R1.b_2
        restartComposer.I(-2124194779)
        val colorsLocal = hc.t_2.g
        val colors = restartComposer.s(colorsLocal) as hc.c_2
        // Each slot value is compared by identity with the empty marker. Only then is a new value
        // created and written back through B.
        var throttlerValue = Ca.g_2.d(1062058194, restartComposer, false)
        val empty = L0.j_2.a_2.a
        if (throttlerValue === empty) {
            throttlerValue = ClickThrottlerImpl()
            restartComposer.B(throttlerValue)
        }
        val clickThrottler = throttlerValue as ClickThrottler
        var sizeValue = Ca.g_2.d(1062060284, restartComposer, false)
        if (sizeValue === empty) {
            val size = LoadingIndicatorSize
            sizeValue = Bg.f_2.v(R1.e_2(size), p1_2.b)
            restartComposer.B(sizeValue)
        }
        @Suppress("UNCHECKED_CAST")
        val indicatorSize = sizeValue as L0.n0_2<R1.e_2>
        restartComposer.T(false)
        // The target is 1.0 while currentLoading is true and 0.0 otherwise. The result becomes
        // LoadingButtonContent's loadingAlpha.
        val loadingAlpha = t0.f_2.b(if (currentLoading) 1.0f else 0.0f, null, "LoadingIndicatorAlpha", null, restartComposer, 3072, 22)
        restartComposer.I(1062067780)
        // Both H calls always run because Boolean or does not short-circuit.
        val brushKeysChanged = restartComposer.H(currentStyle) or restartComposer.H(colors)
        var brushValue = restartComposer.f()
        // The brush is built when the slot is empty, and again when currentStyle or the theme
        // colors change.
        if (brushKeysChanged || brushValue === empty) {
            if (currentStyle == ButtonVariant.Primary) {
                // Primary uses theme colors l and m. Secondary uses b and d.
                brushValue = X_2(listOf(e1.w_2(colors.l), e1.w_2(colors.m)))
            } else {
                // Only Primary and Secondary are handled; any other variant throws
                // NoWhenBranchMatchedException here and again at the content color.
                if (currentStyle != ButtonVariant.Secondary) {
                    throw NoWhenBranchMatchedException()
                }
                brushValue = X_2(listOf(e1.w_2(colors.b), e1.w_2(colors.d)))
            }
            restartComposer.B(brushValue)
        }
        val gradient = brushValue as e1.q_2
        restartComposer.T(false)
        val localRippleConfiguration = Y1_2.b_5
        restartComposer.I(383518925)
        restartComposer.I(-2142688400)
        val contentColor: Long
        // The Primary content color is the fixed hc.a_2.a. Secondary reads theme color d, the same
        // color that ends its brush.
        if (currentStyle == ButtonVariant.Primary) {
            contentColor = hc.a_2.a
        } else {
            if (currentStyle != ButtonVariant.Secondary) {
                throw NoWhenBranchMatchedException()
            }
            restartComposer.I(-2124194779)
            val themeColors = restartComposer.s(colorsLocal) as hc.c_2
            restartComposer.T(false)
            contentColor = themeColors.d
        }
        restartComposer.T(false)
        // The ripple alpha is Y1_2.e when F of the variant color from a(true) is above 0.5, and
        // Y1_2.f otherwise.
        val rippleAlpha = if (l0_2.F((currentStyle.colors(restartComposer).a(true, restartComposer).value as e1.w_2).a) > 0.5) Y1_2.e else Y1_2.f
        val rippleConfiguration = X1_2(contentColor, rippleAlpha)
        restartComposer.T(false)
        L0.y_2.a(
            localRippleConfiguration.b(rippleConfiguration),
            T0.b_2.b(1423326091, LoadingButtonContent(currentStyle, currentShape, clickThrottler, currentLoading, view, onClick, modifier, currentEnabled, density, content, gradient, loadingAlpha, indicatorSize), restartComposer),
            restartComposer,
            56
        )
    }
    val scope: D0_2? = restartComposer.V()
    if (scope != null) {
        // The restart lambda gets the resolved style, shape, enabled and loading, plus the
        // unchanged changed1. The default bits of changed1 therefore reapply Primary, true and
        // false on the next call.
        scope.d = u0_2(onClick, modifier, currentStyle, currentShape, currentEnabled, currentLoading, content, changed, changed1)
    }
}
