/*
 * Keeps LoadingButton's arguments so invoke can call it again, taking the composer from its first
 * argument and ignoring the second.
 */
package Vd

import app.ui.button.ButtonStyle
import app.ui.button.ButtonVariant
import app.ui.button.LoadingButton

/** Replays LoadingButton with its arguments when its scope recomposes. */
class u0_2(
    @JvmField val onClick: Function0<Unit>,
    @JvmField val modifier: androidx.compose.ui.d_2,
    @JvmField val style: ButtonVariant,
    @JvmField val shape: ButtonStyle.Default,
    @JvmField val enabled: Boolean,
    @JvmField val loading: Boolean,
    @JvmField val content: T0.a_2,
    @JvmField val changed: Int,
    @JvmField val changed1: Int
) : Function2<Any?, Any?, Any?> {
    override fun invoke(o: Any?, o1: Any?): Any? {
        // Only changed gets its lowest bit set before ChangedFlags.update, so 6 becomes 7;
        // changed1 passes through as is.
        LoadingButton(onClick, modifier, style, shape, enabled, loading, content, o as L0.j_2, runtime.ChangedFlags.update(changed or 1), changed1)
        return Unit
    }
}
