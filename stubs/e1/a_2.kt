/*
 * Stand-in for Compose's blend-mode conversion (obfuscated name): b gives the PorterDuff mode of a
 * Compose blend mode code (5 is SrcIn).
 */
package e1

import android.graphics.PorterDuff

object a_2 {
    private val modes = arrayOf(PorterDuff.Mode.CLEAR, PorterDuff.Mode.SRC, PorterDuff.Mode.DST, PorterDuff.Mode.SRC_OVER,
        PorterDuff.Mode.DST_OVER, PorterDuff.Mode.SRC_IN, PorterDuff.Mode.DST_IN, PorterDuff.Mode.SRC_OUT,
        PorterDuff.Mode.DST_OUT, PorterDuff.Mode.SRC_ATOP, PorterDuff.Mode.DST_ATOP, PorterDuff.Mode.XOR)

    @JvmStatic
    fun b(mode: Int): PorterDuff.Mode = modes.getOrElse(mode) { PorterDuff.Mode.SRC_OVER }
}
