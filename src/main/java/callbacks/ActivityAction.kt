package callbacks

import android.app.Activity

/**
 * Activity actions run with one argument, chosen by kind. Kind 5 is the back-press callback of a
 * sheet activity: the back press closes it.
 */
class ActivityAction(private val activity: Activity, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            5 -> activity.finish()
        }
        return Unit
    }
}
