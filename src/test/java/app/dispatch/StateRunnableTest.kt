package app.dispatch

import android.media.metrics.PlaybackErrorEvent
import app.events.Event
import app.events.EventHub
import app.indexing.IndexingScheduler
import app.safety.CrashShield
import app.work.WorkItem
import app.work.WorkQueue
import app.work.WorkStep
import camera.zoom.UseCaseRegistry
import camera2.CameraImpl
import concurrent.FutureAdapter
import media.audio.AudioSourceError
import media.buffers.BufferProvider
import media.encoder.EncoderCore
import media.metrics.MetricsReporter
import media.recorder.VideoRecorder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Timer
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class StateRunnableTest {
    private val direct = Executor { it.run() }

    @Test
    fun indexingRunsOnANewTimerUnlessDisabled() {
        val ran = CountDownLatch(1)
        val scheduler = IndexingScheduler { ran.countDown() }
        val old = Timer().also { scheduler.timer = it }
        StateRunnable(7, scheduler, scheduler.IndexingTask()).run()
        assertTrue(ran.await(5, TimeUnit.SECONDS))
        assertTrue(scheduler.timer !== old)
        scheduler.timer!!.cancel()

        CrashShield.handle(IllegalStateException(), IndexingScheduler::class.java)
        val skipped = IndexingScheduler { }
        StateRunnable(7, skipped, skipped.IndexingTask()).run()
        assertNull(skipped.timer)
    }

    @Test
    fun bufferIsAcquiredOnlyWhileActive() {
        val encoder = EncoderCore(direct).apply { freeBuffers.add(7) }
        val input = encoder.BufferInput().apply { state = BufferProvider.State.ACTIVE }
        val future = FutureAdapter.getFuture<Any?> { StateRunnable(4, input, it).run(); "acquire" }
        assertEquals(7, future.get())
        assertTrue(input.acquiredFutures.isEmpty())

        input.state = BufferProvider.State.INACTIVE
        val refused = FutureAdapter.getFuture<Any?> { StateRunnable(4, input, it).run(); "acquire" }
        val error = runCatching { refused.get() }.exceptionOrNull() as ExecutionException
        assertEquals("BufferProvider is not active.", error.cause!!.message)
    }

    @Test
    fun waiterThatGivesUpCancelsItsBuffer() {
        val encoder = EncoderCore(direct)
        val input = encoder.BufferInput().apply { state = BufferProvider.State.ACTIVE }
        val future = FutureAdapter.getFuture<Any?> { StateRunnable(4, input, it).run(); "acquire" }
        val pending = input.acquiredFutures.single()
        future.cancel(true)
        assertTrue(pending.isCancelled)
    }

    @Test
    fun eventsErrorsAndCallbacksAreHandedOn() {
        val errors = ArrayList<AudioSourceError>()
        val callback = VideoRecorder.AudioCallback { errors.add(it) }
        val error = AudioSourceError("mic")
        StateRunnable(3, callback, error).run()
        StateRunnable(3, callback, IllegalStateException()).run()
        assertEquals(listOf(error), errors)

        val hub = EventHub()
        val events = ArrayList<Event>()
        hub.listeners.add { events.add(it) }
        val event = Event()
        StateRunnable(2, hub, event).run()
        assertEquals(listOf(event), events)

        val reporter = MetricsReporter(null)
        val failure = PlaybackErrorEvent.Builder().setException(Exception("io")).setErrorCode(PlaybackErrorEvent.ERROR_IO_NETWORK_CONNECTION_FAILED).build()
        StateRunnable(6, reporter, failure).run()
        assertEquals(listOf<Any>(failure), reporter.session.reported)

        val calls = ArrayList<String>()
        StateRunnable(0, FakeSession.adapter(calls), FakeSession()).run()
        assertEquals(listOf("closed"), calls)
    }

    @Test
    fun finishedWorkReleasesItemsAndDropsInactiveKeys() {
        val queue = WorkQueue()
        val earlier = WorkItem { }.also { queue.finished.add(it) }
        val item = WorkItem { }.apply { step = WorkStep({ }, "k", WorkStep.Handle { false }) }
        queue.pending.add(item)
        queue.keys.add("k")
        StateRunnable(1, queue, item).run()
        assertFalse(queue.pending.contains(item))
        assertTrue(queue.keys.isEmpty())
        assertEquals(listOf(item, earlier), queue.released)

        val active = WorkItem { }.apply { step = WorkStep({ }, "live", WorkStep.Handle { true }) }
        queue.keys.add("live")
        StateRunnable(1, queue, active).run()
        assertTrue(queue.keys.contains("live"))
    }

    @Test
    fun inactiveUseCaseIsRemovedUnlessAttached() {
        val camera = CameraImpl("0", direct)
        val detached = UseCaseRegistry.Entry("a").apply { active = true }
        val attached = UseCaseRegistry.Entry("b").apply { active = true; this.attached = true }
        camera.useCaseRegistry.attachments["a"] = detached
        camera.useCaseRegistry.attachments["b"] = attached
        StateRunnable(8, camera, "a").run()
        StateRunnable(8, camera, "b").run()
        StateRunnable(8, camera, "missing").run()
        assertEquals(setOf("b"), camera.useCaseRegistry.attachments.keys)
        assertFalse(attached.active)
        assertEquals(3, camera.configUpdates)
    }
}
