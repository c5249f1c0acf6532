/*
 * Stand-in for Compose helpers under an obfuscated name: b packs a DpSize, D is the shadow modifier.
 */
package A0

import androidx.compose.ui.ModifierElement
import androidx.compose.ui.d_2

object g_2 {
    @JvmStatic
    fun b(width: Int, height: Int): Long =
        (width.toFloat().toBits().toLong() shl 32) or (height.toFloat().toBits().toLong() and 0xffffffffL)

    @JvmStatic
    fun D(modifier: d_2, elevation: Float, shape: Any?, clip: Boolean, defaults: Int): d_2 =
        modifier.plus(ModifierElement("shadow", elevation))
}
