package scroll

import gestures.ScrollScope
import kotlin.jvm.internal.Ref
import runtime.SuspendBlock

/** Scrolls by value once and records the amount used in consumed. */
class ScrollByBlock(private val consumed: Ref.FloatRef, private val value: Float, continuation: Any?) : SuspendBlock() {
    override suspend fun run(receiver: Any?) {
        consumed.element = (receiver as ScrollScope).scrollBy(value)
    }
}
