/*
 * Stand-in for Firebase Messaging's WakeLockHolder under its obfuscated name: [b] completes a
 * wakeful intent, dropping the mark that it holds the wake lock.
 */
package q9

import android.content.Intent

object K_2 {
    const val EXTRA_WAKEFUL_INTENT = "com.google.firebase.iid.WakeLockHolder.wakefulintent"

    @JvmStatic
    fun b(intent: Intent) {
        intent.removeExtra(EXTRA_WAKEFUL_INTENT)
    }
}
