/*
 * Stand-in for Compose foundation's box scope (obfuscated b_2): align puts a child's alignment on
 * its modifier.
 */
package androidx.compose.foundation.layout

import androidx.compose.ui.ModifierElement
import androidx.compose.ui.d_2

object b_2 {
    @JvmField
    val a = this

    /** Modifier.align(alignment). */
    fun b(alignment: Any): d_2 = d_2.plus(ModifierElement("align", alignment))
}
