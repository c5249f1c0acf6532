package notifications

import android.content.Context

/** Records whether proxied notifications are kept; an unchanged setting is not written again. */
object ProxyRetention {
    @JvmStatic
    fun update(context: Context?, rpc: Any?, retain: Boolean) {
        context ?: return
        val prefs = context.getSharedPreferences(ProxyInitializer.PREFS, Context.MODE_PRIVATE)
        if (prefs.contains("proxy_retention") && prefs.getBoolean("proxy_retention", false) == retain) return
        prefs.edit().putBoolean("proxy_retention", retain).apply()
    }
}
