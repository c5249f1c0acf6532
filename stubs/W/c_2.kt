/*
 * Stand-in for CameraX's size helpers (obfuscated name): a is a size's area.
 */
package W

import android.util.Size

object c_2 {
    @JvmStatic
    fun a(size: Size): Int = size.width * size.height
}
