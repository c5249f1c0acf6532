package app.callbacks

import android.os.*
import camera.audio.*
import camera.executor.*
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
        Thread { error = runCatching { TaskRunnable(AtomicBoolean(), output, listener, 1).run() }.exceptionOrNull() }.apply { start(); join() }
        assertTrue(error is IllegalStateException)
        assertSame(Looper.getMainLooper(), Looper.myLooper())
    }

    @Test
    fun audioCallbackIsSetBeforeStartAndRefusedAfter() {
        val source = AudioRecordingSource()
        val executor = SerialExecutor { it.run() }
        TaskRunnable(source, executor, null, 2).run()
        assertSame(executor, source.executor)
        source.state = AudioRecordingSource.State.STARTED
        assertTrue(runCatching { TaskRunnable(source, null, null, 2).run() }.exceptionOrNull() is AssertionError)
        assertSame(executor, source.executor)
    }
}
