package hosts

import android.app.Activity

/** The activity that starts another for a result. */
class StarterHost(val activity: Activity)
