/*
 * Stand-in for CameraX's ResolutionFilter under its obfuscated name.
 */
package a0

import android.util.Size

fun interface b_2 {
    fun a(sizes: List<Size>, rotationDegrees: Int): List<Size>
}
