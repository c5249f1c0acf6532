package gestures

/** Scrolls by pixel deltas inside a scroll block; returns the amount used. */
fun interface ScrollScope {
    fun scrollBy(delta: Float): Float
}
