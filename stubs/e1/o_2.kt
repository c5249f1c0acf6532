/*
 * Stand-in for Compose's API 29 color filter helper (obfuscated name): a.a makes a blend-mode
 * color filter.
 */
package e1

import android.graphics.ColorFilter
import android.graphics.PorterDuffColorFilter

class o_2 {
    object a {
        @JvmStatic
        fun a(color: Long, mode: Int): ColorFilter = PorterDuffColorFilter(color.toInt(), a_2.b(mode))
    }
}
