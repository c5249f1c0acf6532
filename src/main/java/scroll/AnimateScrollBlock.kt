package scroll

import animation.AnimationSettings
import gestures.ScrollScope
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.yield
import runtime.SuspendBlock

/** Scrolls by value in equal steps, one per frame, adding what each step used to consumed. */
class AnimateScrollBlock(
    private val value: Float,
    private val settings: AnimationSettings,
    private val consumed: Ref.FloatRef,
    continuation: Any?,
) : SuspendBlock() {
    override suspend fun run(receiver: Any?) {
        val scope = receiver as ScrollScope
        val frames = settings.frames.coerceAtLeast(1)
        for (frame in 1..frames) {
            val step = value / frames
            val used = scope.scrollBy(step)
            consumed.element += used
            // A step not fully used means the end was reached.
            if (used != step) return
            yield()
        }
    }
}
