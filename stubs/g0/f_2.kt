/*
 * Stand-in for CameraX's validated encoder profiles under its obfuscated name; [f] gives the
 * default video profile, whose [a_2.j] is its resolution.
 */
package g0

import android.util.Size

class f_2(private val video: a_2) {
    class a_2(private val size: Size) {
        fun j(): Size = size
    }

    fun f(): a_2 = video
}
