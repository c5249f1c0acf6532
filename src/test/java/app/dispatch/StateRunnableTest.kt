/*
 * Checks StateRunnable codes that move state between objects. Code 7 schedules indexing on a fresh
 * timer unless an exception was handled for IndexingScheduler. Code 3 forwards only
 * AudioSourceError values to a recorder callback, and code 2 publishes an event to the hub's
 * listeners. Code 6 reports a playback error to the metrics session, and code 1 finishes a work
 * item. Each test reads the objects' fields after run returns.
 */
package app.dispatch

import android.media.metrics.MediaMetricsManager
import android.media.metrics.PlaybackErrorEvent
import app.events.Event
import app.events.EventHub
import app.indexing.IndexingScheduler
import app.safety.CrashShield
import app.videoplayer.VideoPlayerApiTest.Session
import app.work.WorkItem
import app.work.WorkQueue
import app.work.WorkStep
import media.audio.AudioSourceError
import media.metrics.MetricsReporter
import media.recorder.VideoRecorder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.Timer
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class StateRunnableTest {
    @Test
    fun indexingRunsOnANewTimerUnlessDisabled() {
        val ran = CountDownLatch(1)
        val scheduler = IndexingScheduler { ran.countDown() }
        val old = Timer().also { scheduler.timer = it }
        // The task runs on a timer thread, so the latch is awaited for up to five seconds instead
        // of being checked at once.
        StateRunnable(7, scheduler, scheduler.IndexingTask()).run()
        assertTrue(ran.await(5, TimeUnit.SECONDS))
        // A new Timer replaces the one set above; it is cancelled afterwards so its thread does
        // not outlive the test.
        assertTrue(scheduler.timer !== old)
        scheduler.timer!!.cancel()

        // Handling an exception for IndexingScheduler makes the next scheduling run skip creating
        // a timer, as the null timer shows.
        CrashShield.handle(IllegalStateException(), IndexingScheduler::class.java)
        val skipped = IndexingScheduler { }
        StateRunnable(7, skipped, skipped.IndexingTask()).run()
        assertNull(skipped.timer)
    }

    @Test
    @Config(shadows = [Session::class])
    fun eventsErrorsAndCallbacksAreHandedOn() {
        val errors = ArrayList<AudioSourceError>()
        val callback = VideoRecorder.AudioCallback { errors.add(it) }
        val error = AudioSourceError("mic")
        StateRunnable(3, callback, error).run()
        // A plain exception passed with the same code is not forwarded, so only the
        // AudioSourceError reaches the list.
        StateRunnable(3, callback, IllegalStateException()).run()
        assertEquals(listOf(error), errors)

        val hub = EventHub()
        val events = ArrayList<Event>()
        hub.listeners.add { events.add(it) }
        val event = Event()
        StateRunnable(2, hub, event).run()
        assertEquals(listOf(event), events)

        val reporter = MetricsReporter(RuntimeEnvironment.getApplication().getSystemService(MediaMetricsManager::class.java)!!.createPlaybackSession())
        val failure = PlaybackErrorEvent.Builder().setException(Exception("io")).setErrorCode(PlaybackErrorEvent.ERROR_IO_NETWORK_CONNECTION_FAILED).build()
        StateRunnable(6, reporter, failure).run()
        // Session is registered as a shadow through @Config, and its reported list lets the test
        // read what the reporter sent.
        assertEquals(failure, Session.reported.last())
    }

    @Test
    fun finishedWorkReleasesItemsAndDropsInactiveKeys() {
        val queue = WorkQueue()
        val earlier = WorkItem { }.also { queue.finished.add(it) }
        val item = WorkItem { }.apply { step = WorkStep({ }, "k", WorkStep.Handle { false }) }
        queue.pending.add(item)
        queue.keys.add("k")
        // The item's handle reports false, so key k is dropped. The item is released first and the
        // earlier finished item after it.
        StateRunnable(1, queue, item).run()
        assertFalse(queue.pending.contains(item))
        assertTrue(queue.keys.isEmpty())
        assertEquals(listOf(item, earlier), queue.released)

        val active = WorkItem { }.apply { step = WorkStep({ }, "live", WorkStep.Handle { true }) }
        queue.keys.add("live")
        // With a handle reporting true, the key stays in the set.
        StateRunnable(1, queue, active).run()
        assertTrue(queue.keys.contains("live"))
    }
}
