/*
 * Exercises ActionRunnable, a Runnable that performs one action on its target, chosen by a kind
 * number. The tests check that a wrapped future is cancelled, that close, deferred, queue and
 * finishing callbacks are forwarded, and that a message is posted to a main-looper handler.
 */
package app.tasks2

import android.content.Context
import android.os.Looper
import android.widget.FrameLayout
import dispatch.EventDispatcher
import java.util.concurrent.CompletableFuture
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import scheduling.DeferredQueue
import sdkutil.WorkQueue
import tasks.TaskRunner

@RunWith(RobolectricTestRunner::class)
class ActionRunnableTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun forwardsToTheTargetOfEachKind() {
        val calls = ArrayList<String>()
        val future = CompletableFuture<Unit>()
        // Kind 0 cancels the future held by CancellableTask.
        ActionRunnable(CancellableTask(future), 0).run()
        assertTrue(future.isCancelled)

        ActionRunnable(androidx.camera.core.g_2 { calls.add("close") }, 2).run()
        ActionRunnable(DeferredQueue.Action { calls.add("deferred") }, 4).run()
        ActionRunnable(WorkQueue.Job { calls.add("job") }, 5).run()
        ActionRunnable(TaskRunner.Job { calls.add("finished") }, 12).run()
        // The order holds because each run finishes its callback before returning.
        assertEquals(listOf("close", "deferred", "job", "finished"), calls)
    }

    @Test
    fun handlerMessage() {
        val codes = ArrayList<Int>()
        // Kind 11 only posts to the handler. The code 1 arrives after the main looper is idled.
        ActionRunnable(EventDispatcher.DispatchHandler(Looper.getMainLooper()) { codes.add(it) }, 11).run()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(1), codes)
    }
}
