/*
 * Exercises CallbackRunnable, a Runnable that runs queued or registered work on its target
 * according to a kind number. The tests cover handlers in a registry, queued events, plain
 * callbacks, deactivating the encoder surface under a device quirk, and expiring an idle session.
 */
package app.tasks2

import actions.VoidAction
import androidx.camera.video.internal.compat.quirk.DeactivateEncoderSurfaceBeforeStopEncoderQuirk
import events.EventQueue
import handlers.HandlerRegistry
import media.RecordingSource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import quirks.DeviceQuirkRegistry
import session.SessionTimer

@RunWith(RobolectricTestRunner::class)
class CallbackRunnableTest {
    @Test
    fun runsQueuedWorkOfEachKind() {
        val calls = ArrayList<String>()
        val registry = HandlerRegistry()
        // Running with an empty registry calls nothing and raises no error.
        CallbackRunnable(registry, 2).run()
        registry.register("h", HandlerRegistry.Handler { calls.add("handler") })
        CallbackRunnable(registry, 2).run()
        CallbackRunnable(EventQueue { calls.add("event $it") }.apply { pending.add(1) }, 3).run()
        CallbackRunnable(com.facebook.c_2 { calls.add("facebook") }, 5).run()
        // Kind 99 runs the action itself.
        CallbackRunnable(VoidAction { calls.add("action") }, 99).run()
        assertEquals(listOf("handler", "event 1", "facebook", "action"), calls)
    }

    @Test
    fun encoderSurfaceIsDeactivatedOnlyWithTheQuirk() {
        val source = RecordingSource()
        CallbackRunnable(source, 4).run()
        assertTrue(source.encoderSurfaceActive)
        // The quirk goes into a shared registry, so the finally block clears it to keep other
        // tests unaffected.
        DeviceQuirkRegistry.quirks[DeactivateEncoderSurfaceBeforeStopEncoderQuirk::class.java] = DeactivateEncoderSurfaceBeforeStopEncoderQuirk()
        try {
            CallbackRunnable(source, 4).run()
            assertFalse(source.encoderSurfaceActive)
        } finally {
            DeviceQuirkRegistry.quirks.clear()
        }
    }

    @Test
    fun sessionExpiresAfterFiveIdleMinutes() {
        val session = SessionTimer.Session()
        val timer = SessionTimer(SessionTimer.Host(session)).apply { idleMillis = 299_999L }
        // An idle time of 299,999 ms is just under the 300,000 ms limit. Reaching 300,000 expires
        // the session and resets the idle time to zero.
        CallbackRunnable(timer, 6).run()
        assertFalse(session.expired)
        timer.idleMillis = 300_000L
        CallbackRunnable(timer, 6).run()
        assertTrue(session.expired)
        assertEquals(0L, timer.idleMillis)
    }
}
