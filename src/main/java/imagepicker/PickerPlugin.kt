package imagepicker

import android.app.Activity

/** The image picker plug-in; its activity state is set while an activity is attached. */
class PickerPlugin {
    @JvmField var activityState: ActivityState? = null

    fun attach(activity: Activity) {
        activityState = ActivityState(activity, PickerDelegate(activity))
    }

    fun detach() {
        activityState = null
    }

    class ActivityState(@JvmField val activity: Activity?, @JvmField val pickerDelegate: PickerDelegate?)
}
