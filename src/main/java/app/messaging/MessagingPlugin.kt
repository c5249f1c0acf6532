package app.messaging

import android.app.Activity

/** The messaging plug-in's host side: the activity it is attached to, if any. */
class MessagingPlugin {
    @JvmField
    var activity: Activity? = null
}
