package app.dispatch

import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.FirebaseApp

/**
 * Runs one of several tasks, selected by [kind]. Kinds 0 and 1 set a setting of the Firebase app
 * named [first] to [second] and complete [third].
 */
class TaskRunnable(val first: Any?, val second: Any?, val third: Any?, val kind: Int) : Runnable {
    override fun run() {
        @Suppress("UNCHECKED_CAST")
        val source = third as TaskCompletionSource<Any?>
        try {
            val app = FirebaseApp.getInstance(first as String)
            // Kind 0 sets automatic resource management, kind 1 data collection.
            if (kind == 0) app.setAutomaticResourceManagementEnabled(second as Boolean)
            else app.setDataCollectionDefaultEnabled(second as Boolean?)
            source.setResult(null)
        } catch (e: Exception) {
            source.setException(e)
        }
    }
}
