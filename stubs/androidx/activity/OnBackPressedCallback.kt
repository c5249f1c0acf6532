/*
 * Stand-in for androidx.activity's OnBackPressedCallback: a back-press handler that can be
 * enabled, disabled and removed from its dispatcher.
 */
package androidx.activity

abstract class OnBackPressedCallback(var isEnabled: Boolean) {
    internal var dispatcher: OnBackPressedDispatcher? = null

    abstract fun handleOnBackPressed()

    fun remove() {
        dispatcher?.callbacks?.remove(this)
        dispatcher = null
    }
}
