/*
 * Stand-in for Compose foundation's size modifiers (obfuscated name).
 */
package androidx.compose.foundation.layout

import androidx.compose.ui.ModifierElement
import androidx.compose.ui.d_2

/**
 * Records each size as a named element; unlike Compose, nothing is measured.
 */
object g_2 {
    @JvmStatic
    fun d(modifier: d_2, fraction: Float): d_2 = modifier.plus(ModifierElement("fillMaxWidth", fraction))

    @JvmStatic
    fun b(modifier: d_2, fraction: Float): d_2 = modifier.plus(ModifierElement("fillMaxHeight", fraction))

    @JvmStatic
    fun k(modifier: d_2, height: Float): d_2 = modifier.plus(ModifierElement("height", height))

    @JvmStatic
    fun l(modifier: d_2, width: Float, height: Float): d_2 = modifier.plus(ModifierElement("size", width to height))

    @JvmStatic
    fun a(modifier: d_2, min: Float, max: Float): d_2 = modifier.plus(ModifierElement("heightIn", min to max))
}
