/*
 * Stand-in for Compose UI's alpha modifier (obfuscated name).
 */
package B0

import androidx.compose.ui.ModifierElement
import androidx.compose.ui.d_2

object j_2 {
    @JvmStatic
    fun h(modifier: d_2, alpha: Float): d_2 = modifier.plus(ModifierElement("alpha", alpha))
}
