/*
 * Stand-in for CameraX's ResolutionStrategy under its obfuscated name: bound size [a] and fallback
 * rule [b].
 */
package a0

import android.util.Size

class d_2(@JvmField val a: Size?, @JvmField val b: Int)
