/*
 * Stand-in for Compose foundation's padding modifiers (obfuscated name).
 */
package androidx.compose.foundation.layout

import androidx.compose.ui.ModifierElement
import androidx.compose.ui.d_2

object f_2 {
    @JvmStatic
    fun e(modifier: d_2, padding: y0.M_2): d_2 = modifier.plus(ModifierElement("padding", padding))

    /**
     * This stub accepts negative padding without a check, unlike Compose, which throws.
     */
    @JvmStatic
    fun g(modifier: d_2, horizontal: Float, vertical: Float): d_2 =
        modifier.plus(ModifierElement("padding", y0.M_2(horizontal, vertical, horizontal, vertical)))

    @JvmStatic
    fun h(modifier: d_2, horizontal: Float, vertical: Float, defaults: Int): d_2 =
        g(modifier, if (defaults and 1 != 0) 0f else horizontal, if (defaults and 2 != 0) 0f else vertical)

    @JvmStatic
    fun j(modifier: d_2, start: Float, top: Float, end: Float, bottom: Float, defaults: Int): d_2 =
        modifier.plus(ModifierElement("padding", y0.M_2(
            if (defaults and 1 != 0) 0f else start, if (defaults and 2 != 0) 0f else top,
            if (defaults and 4 != 0) 0f else end, if (defaults and 8 != 0) 0f else bottom)))
}
