/*
 * Stand-in for Firebase Messaging's MessagingAnalytics under its obfuscated name; [b] logs that a
 * notification was received.
 */
package q9

import android.content.Intent
import android.util.Log

object s_2 {
    @JvmStatic
    fun b(intent: Intent) {
        Log.d("FirebaseMessaging", "Notification received: " + intent.action)
    }
}
