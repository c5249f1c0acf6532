/*
 * Wraps the system NotificationManager of a context, looked up once at construction.
 */
package app.notifications

import android.app.NotificationManager
import android.content.Context

/** The notification manager of [context]. */
class NotificationsCompat(context: Context?) {
    /**
     * A null context throws IllegalArgumentException before the lookup.
     */
    @JvmField
    val manager: NotificationManager = requireNotNull(context).getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
}
