/*
 * Stand-in for AppCompat's Toolbar: a view group whose overflow menu can be shown.
 */
package androidx.appcompat.widget

import android.content.Context
import android.widget.FrameLayout

open class Toolbar(context: Context) : FrameLayout(context) {
    var overflowMenuShowing = false
        private set

    /** Shows the overflow menu. */
    fun m(): Boolean {
        overflowMenuShowing = true
        return true
    }
}
