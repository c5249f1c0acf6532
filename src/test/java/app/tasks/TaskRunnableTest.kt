/*
 * Exercises TaskRunnable, a Runnable that does one action on its target. The action is chosen by a
 * kind number, or by an AppSettings object passed in place of one. Each case runs once and checks
 * the visible effect: a forced update, a value made by a factory, a counted callback, a refresh
 * count, delivered queue events, or a completed future.
 */
package app.tasks

import com.google.android.material.carousel.CarouselLayoutManager
import com.google.android.material.timepicker.c_2
import concurrent.FutureAdapter
import events.EventQueue
import holder.ValueHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import settings.AppSettings
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import com.google.firebase.FirebaseApp
import installations.InstallationException
import installations.InstallationService
import installations.local.Store
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.StandardMessageCodec
import org.junit.Assert.assertFalse
import org.robolectric.Shadows.shadowOf
import java.nio.ByteBuffer

@RunWith(RobolectricTestRunner::class)
class TaskRunnableTest {
    @Test
    fun smallKindsRunTheirTarget() {
        var forced: Boolean? = null
        // Kind 0 calls update with force set to true.
        TaskRunnable(object : UpdateTarget { override fun update(force: Boolean) { forced = force } }, 0).run()
        assertEquals(true, forced)

        val holder = ValueHolder { "made" }
        // Kind 2 makes the holder produce its value from the factory.
        TaskRunnable(holder, 2).run()
        assertEquals("made", holder.value())

        var ran = 0
        TaskRunnable(Runnable { ran++ }, 4).run()
        TaskRunnable(actions.DeferredAction { ran++ }, 6).run()
        // This constructor takes AppSettings in place of a kind and still runs the callback once,
        // bringing the count to 3.
        TaskRunnable(settings.AppSettingsManager.Callback { ran++ }, AppSettings()).run()
        assertEquals(3, ran)

        val picker = c_2().also { TaskRunnable(it, 8).run() }
        val carousel = CarouselLayoutManager().also { TaskRunnable(it, 10).run() }
        // Kinds 8 and 10 each cause exactly one update on their target.
        assertEquals(1, picker.updates)
        assertEquals(1, carousel.refreshes)

        val seen = ArrayList<Any?>()
        // Kind 9 delivers the pending events in the order they were added.
        val queue = EventQueue { seen.add(it) }.apply { pending.add("a"); pending.add("b") }
        TaskRunnable(queue, 9).run()
        assertEquals(listOf("a", "b"), seen)
    }

    @Test
    fun completerIsSet() {
        // Kind 5 runs inside the future's setup block with its completer, and the future is
        // already done when getFuture returns.
        val other = FutureAdapter.getFuture<Any?> { TaskRunnable(it, 5).run(); "set" }
        assertTrue(other.isDone)
    }
}
