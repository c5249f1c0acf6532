package notifications

import android.content.Context

/** Sets up proxied notifications: the platform shows messages for the app while it is not running. */
object ProxyInitializer {
    const val PREFS = "com.google.firebase.messaging"

    @JvmStatic
    fun initialize(context: Context?) {
        context ?: return
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean("proxy_notification_initialized", true).apply()
    }
}
