/*
 * Keeps ActionButton's arguments so a recomposing scope can call it again with them and the
 * composer it passes in.
 */
package app.ui.button

/** Replays ActionButton with its arguments when its scope recomposes. */
class ActionButtonRestart(
    @JvmField val enabled: Boolean,
    @JvmField val buttonLabel: String,
    @JvmField val onButtonClick: Function0<Unit>,
    @JvmField val modifier: androidx.compose.ui.d_2.a_2,
    @JvmField val text: String,
    @JvmField val changed: Int
) : Function2<Any?, Any?, Any?> {
    override fun invoke(o: Any?, o1: Any?): Any? {
        // The saved flags get their lowest bit set, then pass through ChangedFlags.update.
        ActionButton(enabled, buttonLabel, onButtonClick, modifier, text, o as L0.j_2, runtime.ChangedFlags.update(changed or 1))
        return Unit
    }
}
