package clicktracking

import android.app.Activity
import java.lang.ref.WeakReference

/** Scans an activity's views for clickable ones to track; holds the activity weakly. */
class ClickableViewScanner(activity: Activity) {
    @JvmField val activityRef = WeakReference(activity)
}
