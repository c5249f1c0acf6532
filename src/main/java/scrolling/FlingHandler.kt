package scrolling

/** Continues a scroll after the finger lifts, starting at initialVelocity; returns the velocity left. */
fun interface FlingHandler {
    fun performFling(target: ScrollableTarget, initialVelocity: Float): Float
}
