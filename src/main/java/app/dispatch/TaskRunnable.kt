package app.dispatch

import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.FirebaseApp

/**
 * Runs one of several tasks, selected by [kind]. Kinds 0 and 1 set a setting of the Firebase app
 * named [appName] to [enabled] and complete [completion].
 */
class TaskRunnable(val appName: Any?, val enabled: Any?, val completion: Any?, val kind: Int) : Runnable {
    override fun run() {
        @Suppress("UNCHECKED_CAST")
        val source = completion as TaskCompletionSource<Any?>
        try {
            val app = FirebaseApp.getInstance(appName as String)
            // Kind 0 sets automatic resource management, kind 1 data collection.
            if (kind == 0) app.setAutomaticResourceManagementEnabled(enabled as Boolean)
            else app.setDataCollectionDefaultEnabled(enabled as Boolean?)
            source.setResult(null)
        } catch (e: Exception) {
            source.setException(e)
        }
    }
}
