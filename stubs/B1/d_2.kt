/*
 * Stand-in for Compose's painterResource (obfuscated name).
 */
package B1

import androidx.compose.ui.graphics.painter.Painter

object d_2 {
    @JvmStatic
    fun a(resId: Int, composer: runtime.Composer, changed: Int): Painter = Painter(resId)
}
