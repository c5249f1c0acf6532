/*
 * Stand-in for Compose foundation's background modifier (obfuscated name).
 */
package androidx.compose.foundation

import androidx.compose.ui.ModifierElement
import androidx.compose.ui.d_2

object a_2 {
    @JvmStatic
    fun b(modifier: d_2, color: Long, shape: Any?): d_2 = modifier.plus(ModifierElement("background", color))
}
