package app.activitycompat

import android.app.Activity

/** ActivityCompat's permission request under this package's name. */
object ActivityHelper {
    @JvmStatic
    fun requestPermissions(activity: Activity, permissions: Array<String>, requestCode: Int) =
        activity.requestPermissions(permissions, requestCode)
}
