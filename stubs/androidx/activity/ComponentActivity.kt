/*
 * Stand-in for androidx.activity's ComponentActivity: an Activity that is a LifecycleOwner whose
 * scope ends when the activity is destroyed.
 */
package androidx.activity

import android.app.Activity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

open class ComponentActivity : Activity(), LifecycleOwner {
    override val lifecycle: Lifecycle = Lifecycle()

    /** Takes back presses; with no enabled callback the activity's own back handling runs. */
    val onBackPressedDispatcher: OnBackPressedDispatcher by lazy {
        OnBackPressedDispatcher { superOnBackPressed() }
    }

    private fun superOnBackPressed() {
        @Suppress("DEPRECATION")
        super.onBackPressed()
    }

    @Deprecated("Use onBackPressedDispatcher")
    override fun onBackPressed() {
        onBackPressedDispatcher.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        lifecycle.destroy()
    }
}
