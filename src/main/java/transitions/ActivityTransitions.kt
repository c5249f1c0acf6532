package transitions

import android.app.Activity

/**
 * Transitions run around an activity's finish: it leaves with a fade.
 */
object ActivityTransitions {
    @JvmStatic
    fun afterFinish(activity: Activity) {
        @Suppress("DEPRECATION")
        activity.overridePendingTransition(0, android.R.anim.fade_out)
    }
}
