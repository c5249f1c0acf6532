package overscroll

import runtime.CompositionLocal

/** The overscroll config in effect; null turns overscroll off. */
object OverscrollLocals {
    @JvmField val LocalOverscrollConfig = CompositionLocal<OverscrollConfig?> { OverscrollConfig(0xFF666666L, true) }
}
