/*
 * Stand-in for androidx.activity's OnBackPressedDispatcher: the last enabled callback added takes
 * a back press; with none, the fallback runs.
 */
package androidx.activity

class OnBackPressedDispatcher(private val fallback: Runnable? = null) {
    internal val callbacks = ArrayDeque<OnBackPressedCallback>()

    fun addCallback(callback: OnBackPressedCallback) {
        callbacks.addLast(callback)
        callback.dispatcher = this
    }

    fun hasEnabledCallbacks(): Boolean = callbacks.any { it.isEnabled }

    fun onBackPressed() {
        val callback = callbacks.lastOrNull { it.isEnabled }
        if (callback != null) callback.handleOnBackPressed() else fallback?.run()
    }
}
