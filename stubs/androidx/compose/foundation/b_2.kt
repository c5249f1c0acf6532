/*
 * Stand-in for Compose foundation's clickable modifiers (obfuscated name): the click is kept on
 * the modifier, where a test finds and runs it.
 */
package androidx.compose.foundation

import androidx.compose.ui.Clickable
import androidx.compose.ui.d_2

object b_2 {
    @JvmStatic
    fun c(modifier: d_2, enabled: Boolean, label: String?, onClick: Function0<*>, defaults: Int): d_2 =
        modifier.plus(Clickable(if (defaults and 1 != 0) true else enabled, onClick))

    @JvmStatic
    fun a(modifier: d_2, interactionSource: Any?, indication: Any?, enabled: Boolean, label: String?, role: Any?, onClick: Function0<*>): d_2 =
        modifier.plus(Clickable(enabled, onClick))
}
