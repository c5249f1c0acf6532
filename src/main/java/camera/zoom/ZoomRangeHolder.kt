package camera.zoom

import android.util.Pair
import android.util.Range

/**
 * The capabilities a camera extension session supports, the characteristics it answers itself (each a key and its value), and
 * the zoom range it currently allows.
 */
class ZoomRangeHolder(@JvmField val capabilities: IntArray, @JvmField val characteristics: List<Pair<*, *>> = emptyList()) {
    companion object {
        /** The zoom ratio range of the running extension session; null when it sets none. */
        @JvmField var current: Range<Float>? = null

        @JvmStatic
        fun currentRange(): Range<Float>? = current
    }
}
