/*
 * Stand-in for Compose UI's Android host view (under its obfuscated name): it keeps the last hover
 * event and dispatches motion events to the composition.
 */
package androidx.compose.ui.platform

import android.content.Context
import android.view.MotionEvent
import android.widget.FrameLayout

open class a_2(context: Context) : FrameLayout(context) {
    /** Set while a hover-exit event waits to be sent. */
    @JvmField
    var O0 = false

    /** The last hover event. */
    @JvmField
    var I0: MotionEvent? = null

    /** The motion events dispatched so far. */
    val dispatched = ArrayList<MotionEvent>()

    /** Dispatches [event] to the composition. */
    open fun J(event: MotionEvent) {
        dispatched.add(event)
    }
}
