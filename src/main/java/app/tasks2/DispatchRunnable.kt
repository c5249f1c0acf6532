/*
 * Runs one of nine actions on a single target, chosen by kind and cast to the type each branch
 * needs. Branches include running a runnable at a changed thread priority, firing a request's
 * signal and storing user data in shared preferences under CrashGuard. The default branch flushes
 * a batch queue under its lock.
 */
package app.tasks2

import android.os.Process
import androidx.fragment.app.FragmentManager
import batching.BatchQueue
import channel.PendingCall
import com.reactnativestripesdk.customersheet.CustomerSheetManager
import guard.CrashGuard
import jobs.ScheduledJob
import listeners.ListenerHub
import pipeline.RequestHandle
import tasks.QueuedTask
import userdata.UserDataHolder

class DispatchRunnable(
    @JvmField val target: Any,
    @JvmField val kind: Int,
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                // The priority is set on the calling thread before the wrapped runnable runs and
                // is not restored afterwards.
                Process.setThreadPriority(-3)
                (target as Runnable).run()
            }
            1 -> ScheduledJob.runJob(target as ScheduledJob)
            2 -> {
                val request = (target as RequestHandle).session.request
                // With no current request, nothing is fired.
                if (request != null) {
                    request.signal.fire()
                }
            }
            // only checks the type of the target
            3 -> target as ListenerHub.Entry
            4 -> {
                for (listener in (target as FragmentManager).o) {
                    // the listeners are only visited
                }
            }
            5 -> (target as PendingCall).result.notImplemented()
            6 -> CustomerSheetManager.d(target as kotlin.jvm.internal.Ref.ObjectRef<*>)
            7 -> (target as QueuedTask).execute()
            8 -> {
                val userData = target as String
                // Skipped entirely once CrashGuard marks the holder class as crashing.
                if (!CrashGuard.isCrashing(UserDataHolder::class.java)) {
                    try {
                        // The holder is initialized lazily, before the first write.
                        if (!UserDataHolder.initialized.get()) {
                            UserDataHolder.initialize()
                        }
                        // apply() stores the value in memory at once and writes it to disk in the
                        // background.
                        UserDataHolder.sharedPreferences.edit().putString("com.facebook.appevents.UserDataStore.internalUserData", userData).apply()
                    } catch (e: Throwable) {
                        CrashGuard.handleThrowable(e, UserDataHolder::class.java)
                    }
                }
            }
            else -> {
                val queue = target as BatchQueue
                // Holding the lock across both flush and clear keeps other users of the lock from
                // seeing a half-handled batch.
                synchronized(queue.lock) {
                    // An empty queue is never flushed.
                    if (!queue.pending.isEmpty()) {
                        try {
                            queue.flush(queue.pending)
                        } finally {
                            // The batch is cleared even if flush throws, and the exception then
                            // propagates.
                            queue.pending.clear()
                        }
                    }
                }
            }
        }
    }
}
