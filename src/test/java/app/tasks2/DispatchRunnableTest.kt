/*
 * Exercises DispatchRunnable, a Runnable whose kind number picks the work it does with its target.
 * The tests cover thread priority after running work, scheduled and queued jobs, aborting an
 * active request, clearing listeners, storing user data in preferences, and flushing a batch
 * queue. Each assertion follows a single synchronous run on the test thread.
 */
package app.tasks2

import android.os.Process
import androidx.fragment.app.FragmentManager
import batching.BatchQueue
import jobs.ScheduledJob
import listeners.ListenerHub
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import pipeline.RequestHandle
import signals.Signal
import tasks.QueuedTask
import userdata.UserDataHolder

@RunWith(RobolectricTestRunner::class)
class DispatchRunnableTest {
    @Test
    fun runsWorkOfEachKind() {
        var ran = 0
        DispatchRunnable(Runnable { ran++ }, 0).run()
        // After kind 0, the current thread's priority is -3.
        assertEquals(-3, Process.getThreadPriority(Process.myTid()))
        val job = ScheduledJob { ran++ }
        DispatchRunnable(job, 1).run()
        assertEquals(1, job.runs)
        DispatchRunnable(QueuedTask { ran++ }, 7).run()
        assertEquals(3, ran)

        var aborted = false
        val session = RequestHandle.Session()
        // With no request in the session, kind 2 does nothing. Once a request exists, its signal's
        // callback is fired.
        DispatchRunnable(RequestHandle(session), 2).run()
        session.request = RequestHandle.Request(Signal().apply { callback = { aborted = true } })
        DispatchRunnable(RequestHandle(session), 2).run()
        assertTrue(aborted)

        DispatchRunnable(ListenerHub.Entry("l"), 3).run()
        DispatchRunnable(FragmentManager().apply { o.add("listener") }, 4).run()
        try {
            // Kind 3 needs an entry, so a plain string throws ClassCastException.
            DispatchRunnable("not an entry", 3).run(); fail()
        } catch (e: ClassCastException) {
        }
    }

    @Test
    fun userDataIsStoredInPreferences() {
        UserDataHolder.appContext = RuntimeEnvironment.getApplication()
        // Kind 8 stores the JSON string unchanged under the internalUserData key, in the
        // preferences reached through the holder's context.
        DispatchRunnable("{\"em\":\"hash\"}", 8).run()
        assertEquals("{\"em\":\"hash\"}", UserDataHolder.sharedPreferences.getString("com.facebook.appevents.UserDataStore.internalUserData", null))
    }

    @Test
    fun batchIsClearedEvenWhenFlushFails() {
        val sent = ArrayList<List<Any?>>()
        val queue = BatchQueue { sent.add(it) }
        // An empty queue sends nothing.
        DispatchRunnable(queue, 9).run()
        assertTrue(sent.isEmpty())
        queue.add("a"); queue.add("b")
        DispatchRunnable(queue, 9).run()
        // Both pending items go out together in a single batch.
        assertEquals(listOf(listOf<Any?>("a", "b")), sent)

        val failing = BatchQueue { throw IllegalStateException("upload failed") }
        failing.add("c")
        try {
            DispatchRunnable(failing, 9).run(); fail()
        } catch (e: IllegalStateException) {
        }
        // The pending items are cleared even though sending threw.
        assertTrue(failing.pending.isEmpty())
    }
}
