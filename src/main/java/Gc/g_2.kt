package Gc

import app.ui.button.IndicatorBox

/** Replays a composable of one modifier when its scope recomposes; kind 2 is IndicatorBox. */
class g_2(@JvmField val modifier: androidx.compose.ui.d_2, @JvmField val changed: Int, @JvmField val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(o: Any?, o1: Any?): Any? {
        when (kind) {
            2 -> IndicatorBox(modifier, o as L0.j_2, runtime.ChangedFlags.update(changed or 1))
            else -> throw IllegalArgumentException("Unknown kind $kind")
        }
        return Unit
    }
}
