/*
 * Stand-in for CameraX's MeteringPointFactory under its obfuscated name; [a] maps a view
 * coordinate to a normalised sensor point.
 */
package G

import android.graphics.PointF

abstract class j0_2 {
    abstract fun a(x: Float, y: Float): PointF
}
