package app.camera

import android.util.Size

/** A ResolutionFilter with one preferred size, as Dart creates it: [size] first where offered, then the other sizes. */
data class SizeInfo(val size: Size) : a0.b_2 {
    override fun a(sizes: List<Size>, rotationDegrees: Int) = sizes.sortedBy { it != size }
}
