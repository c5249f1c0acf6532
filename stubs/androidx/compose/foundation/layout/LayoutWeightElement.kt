/*
 * Stand-in for Compose foundation's weight modifier element.
 */
package androidx.compose.foundation.layout

import androidx.compose.ui.ModifierElement
import androidx.compose.ui.d_2

data class LayoutWeightElement(val weight: Float, val fill: Boolean) : d_2 {
    override fun elements(): List<Any> = listOf(ModifierElement("weight", weight))
}
