/*
 * OutlinedButtonContent is a two-argument composable lambda. Unless it skips, it wraps modifier
 * with fill 1.0, the field alpha and the shape. It fills a 22-entry G0_2 from theme colors, the
 * content color and the colors local, then calls P1_2.a with its fields, that modifier and those
 * colors. Several roles share one theme entry, and each disabled color is derived with factor
 * 0.38.
 */
package app.ui.button

import A0.l0_2

import E0.u0_2
import E0.v0_2

import J0.G0_2
import J0.P1_2
import J0.p0_2
import J0.q0_2
import J0.w0_2

class OutlinedButtonContent(
    @JvmField val modifier: androidx.compose.ui.d_2,
    @JvmField val alpha: Float,
    @JvmField val shape: D0.f_2,
    @JvmField val label: String,
    @JvmField val onValueChange: Function1<String, Unit>,
    @JvmField val enabled: Boolean,
    @JvmField val content: T0.a_2,
    @JvmField val leadingIcon: Function2<L0.j_2, Int, Unit>,
    @JvmField val trailingIcon: Function2<L0.j_2, Int, Unit>,
    @JvmField val selected: Boolean,
    @JvmField val keyboardOptions: v0_2,
    @JvmField val keyboardActions: u0_2
) : Function2<Any?, Any?, Any?> {
    override fun invoke(o: Any?, o1: Any?): Any? {
        val composer = o as L0.j_2
        // Only bits 0 and 1 of the flags are tested. The value 2 with r() true skips the body.
        if (((o1 as Number).toInt() and 3) == 2 && composer.r()) {
            composer.v()
        } else {
            val alphaModifier = B0.j_2.h(androidx.compose.foundation.layout.g_2.d(modifier, 1.0f), this.alpha)
            val shape = this.shape
            // The same shape goes into this chain and into the shape argument of P1_2.a.
            val shadowModifier = A0.g_2.D(alphaModifier, 1f, shape, false, 28)
            val backgroundColor = kotlin.jvm.internal.l.g(composer).a
            val focusedIndicatorColor = kotlin.jvm.internal.l.g(composer).t
            val unfocusedIndicatorColor = kotlin.jvm.internal.l.g(composer).h
            // Unfocused and disabled indicators share theme color h. The error indicator, error
            // cursor, error label and error trailing icon all use f. Focused and unfocused labels
            // share e.
            val disabledIndicatorColor = kotlin.jvm.internal.l.g(composer).h
            val unfocusedLabelColor = kotlin.jvm.internal.l.g(composer).e
            val errorIndicatorColor = kotlin.jvm.internal.l.g(composer).f
            val focusedLabelColor = kotlin.jvm.internal.l.g(composer).e
            val cursorColor = kotlin.jvm.internal.l.g(composer).d
            val errorCursorColor = kotlin.jvm.internal.l.g(composer).f
            val errorLabelColor = kotlin.jvm.internal.l.g(composer).f
            val errorTrailingIconColor = kotlin.jvm.internal.l.g(composer).f
            // trailingIconColor and focusedTrailingIconColor are both theme color g.
            val trailingIconColor = kotlin.jvm.internal.l.g(composer).g
            val focusedTrailingIconColor = kotlin.jvm.internal.l.g(composer).g
            val localContentColor = w0_2.a_6
            val contentColor = (composer.s(localContentColor) as e1.w_2).a
            // textColor passes the float read from J0.v0_2.a_6 and contentColor to e1.w_2.b.
            val textColor = e1.w_2.b((composer.s(J0.v0_2.a_6) as Number).toFloat(), contentColor)
            val textContentColor = (composer.s(localContentColor) as e1.w_2).a
            val localColors = q0_2.a_6
            if ((composer.s(localColors) as p0_2).i()) {
                l0_2.F(textContentColor)
            } else {
                l0_2.F(textContentColor)
            }
            // The disabled text, leading icon, trailing icon, label and placeholder colors each
            // pass 0.38 and their base color to e1.w_2.b.
            val disabledTextColor = e1.w_2.b(0.38f, textColor)
            // Built from e() with 0.54. It fills two G0_2 slots: the one before
            // disabledLeadingIconColor and the one after it.
            val leadingIconColor = e1.w_2.b(0.54f, (composer.s(localColors) as p0_2).e())
            val leadingContentColor = (composer.s(localContentColor) as e1.w_2).a
            if ((composer.s(localColors) as p0_2).i()) {
                l0_2.F(leadingContentColor)
            } else {
                l0_2.F(leadingContentColor)
            }
            val disabledLeadingIconColor = e1.w_2.b(0.38f, leadingIconColor)
            val trailingContentColor = (composer.s(localContentColor) as e1.w_2).a
            if ((composer.s(localColors) as p0_2).i()) {
                l0_2.F(trailingContentColor)
            } else {
                l0_2.F(trailingContentColor)
            }
            val disabledTrailingIconColor = e1.w_2.b(0.38f, trailingIconColor)
            val labelContentColor = (composer.s(localContentColor) as e1.w_2).a
            if ((composer.s(localColors) as p0_2).i()) {
                l0_2.F(labelContentColor)
            } else {
                l0_2.F(labelContentColor)
            }
            val disabledLabelColor = e1.w_2.b(0.38f, unfocusedLabelColor)
            val onSurfaceColor = (composer.s(localColors) as p0_2).e()
            val placeholderContentColor = (composer.s(localContentColor) as e1.w_2).a
            // The placeholder factor is 0.74 when i() is true and F of the content color is above
            // 0.5, or when i() is false and F is below 0.5. Otherwise it is 0.6. For example, i()
            // false with F 0.2 gives 0.74.
            val highContrast = if ((composer.s(localColors) as p0_2).i()) l0_2.F(placeholderContentColor) > 0.5 else l0_2.F(placeholderContentColor) < 0.5
            val placeholderColor = e1.w_2.b(if (highContrast) 0.74f else 0.6f, onSurfaceColor)
            val disabledPlaceholderContentColor = (composer.s(localContentColor) as e1.w_2).a
            if ((composer.s(localColors) as p0_2).i()) {
                l0_2.F(disabledPlaceholderContentColor)
            } else {
                l0_2.F(disabledPlaceholderContentColor)
            }
            val disabledPlaceholderColor = e1.w_2.b(0.38f, placeholderColor)
            // The arguments are positional. Reordering any of these 22 values hands a color to a
            // different parameter.
            val textFieldColors = G0_2(
                textColor, disabledTextColor, cursorColor, errorCursorColor, focusedIndicatorColor,
                unfocusedIndicatorColor, errorIndicatorColor, disabledIndicatorColor, leadingIconColor,
                disabledLeadingIconColor, leadingIconColor, trailingIconColor, focusedTrailingIconColor,
                disabledTrailingIconColor, errorTrailingIconColor, backgroundColor, focusedLabelColor,
                unfocusedLabelColor, disabledLabelColor, errorLabelColor, placeholderColor, disabledPlaceholderColor
            )
            val keyboardOptions = this.keyboardOptions
            // The fifth argument is null, and the literals 1 and 0 come right before shape. Every
            // other value comes from a field or from the colors above.
            P1_2.a(label, onValueChange, shadowModifier, enabled, null, content, leadingIcon, trailingIcon, selected, keyboardOptions, keyboardActions, 1, 0, shape, textFieldColors, composer, 0)
        }
        return Unit
    }
}
