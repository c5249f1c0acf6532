package app.tasks2

import android.util.Range
import android.util.Rational

/** The zoom a camera offers: its range of steps and the current ratio. */
interface ZoomInfo {
    val zoomRange: Range<Int>
    val zoomRatio: Rational
}
