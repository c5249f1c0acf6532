package app.ui.error

import android.view.HapticFeedbackConstants
import android.view.View

/** The effect of a new error on the screen: the view gives reject feedback. */
class ErrorEffect(@JvmField val e: Throwable?, @JvmField val view: View, @JvmField val completion: Any?) : Function2<Any?, Any?, Any?> {
    override fun invoke(o: Any?, o1: Any?): Any? {
        if (e != null) {
            view.performHapticFeedback(HapticFeedbackConstants.REJECT)
        }
        return Unit
    }
}
