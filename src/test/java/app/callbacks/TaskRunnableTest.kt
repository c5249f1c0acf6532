/*
 * Checks TaskRunnable with selector 1. On the main looper it sets the halt flag and unhooks the
 * listener from the pending output and from its parent. Run on any other thread, it throws
 * IllegalStateException.
 */
package app.callbacks

import android.os.*
import camera.video.*
import camera.zoom.*
import java.util.concurrent.atomic.*
import org.junit.Test
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TaskRunnableTest {
    @Test
    fun surfaceUpdateCancellationUnhooksTheListenerOnTheMainThreadOnly() {
        val output = SurfaceOutputs.PendingOutput(SurfaceOutputs.PendingOutput())
        val listener = object : SurfaceUpdateListener {}
        output.listeners += listener
        output.parent.listeners += listener
        val halted = AtomicBoolean()
        TaskRunnable(halted, output, listener, 1).run()
        assertTrue(halted.get() && output.listeners.isEmpty() && output.parent.listeners.isEmpty())
        var error: Throwable? = null
        // The error is caught inside the worker and read after join, since an exception on the
        // worker thread would not otherwise fail the test.
        Thread { error = runCatching { TaskRunnable(AtomicBoolean(), output, listener, 1).run() }.exceptionOrNull() }.apply { start(); join() }
        assertTrue(error is IllegalStateException)
        assertSame(Looper.getMainLooper(), Looper.myLooper())
    }
}
