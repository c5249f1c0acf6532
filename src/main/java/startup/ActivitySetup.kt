package startup

import android.app.Activity

/**
 * Set-up an activity runs once in onCreate: it comes in with a fade.
 */
object ActivitySetup {
    @JvmStatic
    fun apply(activity: Activity) {
        @Suppress("DEPRECATION")
        activity.overridePendingTransition(android.R.anim.fade_in, 0)
    }
}
