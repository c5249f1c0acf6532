/*
 * Stand-ins for Compose foundation's window-insets modifier factories (obfuscated names m0_2,
 * j0_2, k0_2): each adds its insets padding, by side mask, when the modifier is materialized.
 */
package y0

import androidx.compose.ui.ModifierElement
import androidx.compose.ui.d_2

open class InsetsPadding(private val name: String, private val sides: Int) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = (p1 as d_2).plus(ModifierElement(name, sides))
}

class m0_2(sides: Int) : InsetsPadding("systemBarsPadding", sides)
class j0_2(sides: Int) : InsetsPadding("statusBarsPadding", sides)
class k0_2(sides: Int) : InsetsPadding("navigationBarsPadding", sides)
