/*
 * Stand-in for Compose foundation's scrollable modifier (obfuscated i.b): it records the scroll
 * settings on the modifier so they can be read back.
 */
package androidx.compose.foundation.gestures

import androidx.compose.ui.Modifier
import androidx.compose.ui.ModifierElement

object i {
    /** A scrollable element: scrolling in reverse when reverseScrolling differs from reverseDirection. */
    data class Scrollable(
        val state: Any?,
        val orientation: Any?,
        val overscrollEffect: Any?,
        val reverseScrolling: Boolean,
        val reverseDirection: Boolean,
        val flingBehavior: Any?,
        val interactionSource: Any?,
    )

    @JvmStatic
    fun b(
        modifier: Modifier,
        state: Any?,
        orientation: Any?,
        overscrollEffect: Any?,
        reverseScrolling: Boolean,
        reverseDirection: Boolean,
        flingBehavior: Any?,
        interactionSource: Any?,
    ): Modifier = modifier.plus(
        ModifierElement(
            "scrollable",
            Scrollable(state, orientation, overscrollEffect, reverseScrolling, reverseDirection, flingBehavior, interactionSource),
        ),
    )
}
