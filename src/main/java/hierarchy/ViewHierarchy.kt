package hierarchy

import android.app.Activity
import android.view.View

/** Reads an activity's view tree. */
object ViewHierarchy {
    /** The root of the activity's content, or null when there is no activity or window. */
    @JvmStatic
    fun getRootView(activity: Activity?): View? = activity?.window?.decorView?.rootView
}
