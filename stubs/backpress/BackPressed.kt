/*
 * Stand-in for androidx.activity's OnBackPressedDispatcher.addCallback extension (its default-
 * argument form: mask bit 1 leaves out the owner, bit 2 the enabled flag, which is then true).
 */
package backpress

import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher

object BackPressed {
    @JvmStatic
    fun addCallback(
        dispatcher: OnBackPressedDispatcher,
        owner: Any?,
        onBackPressed: Function1<in OnBackPressedCallback, *>,
        mask: Int,
    ): OnBackPressedCallback {
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                onBackPressed.invoke(this)
            }
        }
        dispatcher.addCallback(callback)
        return callback
    }
}
