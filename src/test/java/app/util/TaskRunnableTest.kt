/*
 * Runs app.util.TaskRunnable, which takes its target first and an integer kind second, and checks
 * what each kind does to its target. Callback kinds call their listener, kind 0 sends one
 * keep-alive, kind 1 cancels a scheduled future, kind 8 opens a Toolbar's overflow menu and kind 9
 * dispatches a stored hover-exit event.
 */
package app.util

import android.view.MotionEvent
import androidx.appcompat.widget.Toolbar
import androidx.compose.ui.platform.a_2
import androidx.media3.exoplayer.rtsp.f_2
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import resources.Resource
import snapshot.SnapshotHost

@RunWith(RobolectricTestRunner::class)
class TaskRunnableTest {
    private val context get() = RuntimeEnvironment.getApplication()

    @Test
    fun callbackKindsRunTheirTarget() {
        val calls = ArrayList<String>()
        TaskRunnable(actions.VoidAction { calls.add("void") }, 4).run()
        TaskRunnable(callbacks.ActionCallback { calls.add("action") }, 2).run()
        TaskRunnable(SnapshotHost.ErrorListener { calls.add(it.message!!) }, 3).run()
        TaskRunnable(object : Resource {}, 7).run()
        // The Resource target at kind 7 adds nothing, so the list holds only the three listener
        // calls; the error listener receives an exception with the fixed snapshot message.
        assertEquals(listOf("void", "action", "Failed to snapshot: OpenGLRenderer not ready."), calls)

        val sender = f_2()
        TaskRunnable(sender, 0).run()
        assertEquals(1, sender.keepAlivesSent)

        val executor = Executors.newSingleThreadScheduledExecutor()
        // An hour-long delay keeps the task pending, so isCancelled can only be true if the run
        // cancelled it.
        val future = executor.schedule({}, 1, TimeUnit.HOURS)
        TaskRunnable(future, 1).run()
        assertTrue(future.isCancelled)
        executor.shutdown()
    }

    @Test
    fun viewKindsShowTheMenuAndSendTheHoverExit() {
        val toolbar = Toolbar(context)
        TaskRunnable(toolbar, 8).run()
        assertTrue(toolbar.overflowMenuShowing)

        val host = a_2(context)
        host.O0 = true
        host.I0 = MotionEvent.obtain(0, 0, MotionEvent.ACTION_HOVER_EXIT, 0f, 0f, 0)
        // With a hover-exit event stored, the run must dispatch that exact event once and leave
        // the flag set just above false.
        TaskRunnable(host, 9).run()
        assertFalse(host.O0)
        assertSame(host.I0, host.dispatched.single())
        host.I0 = MotionEvent.obtain(0, 0, MotionEvent.ACTION_HOVER_MOVE, 0f, 0f, 0)
        // A stored hover-move event must instead make the run throw IllegalStateException.
        assertThrows(IllegalStateException::class.java) { TaskRunnable(host, 9).run() }
    }
}
