/*
 * Checks the CompletionRunnable codes that pass a result or outcome on to a consumer. The codes
 * are 5 for create results, 8 for method replies, 2 for surfaces, 7 for callables feeding a
 * completer, 10 for queue workers, 14 for future outcomes and 13 for error-report retries. Each
 * test builds the collaborators, runs the runnable on the calling thread and then reads what the
 * consumer received.
 */
package app.dispatch

import android.graphics.SurfaceTexture
import android.view.Surface
import app.async.AsyncTasks
import app.channel.PendingReply
import app.functions.ResultConsumer
import app.messaging.MethodResult
import app.queue.TaskQueue
import app.reporting.ErrorReportBuffer
import app.results.ResultValue
import app.tasks2.SurfaceResult
import concurrent.FutureAdapter
import concurrent.futures.FutureChain
import credentials.create.CreateOperation
import credentials.results.CreateResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.Callable
import java.util.concurrent.Executor

@RunWith(RobolectricTestRunner::class)
class CompletionRunnableTest {
    /**
     * Runs each task at once on the caller, so any task the queue hands to this executor has run
     * before execute returns.
     */
    private val direct = Executor { it.run() }

    @Test
    fun resultsAndRepliesAreHandedOn() {
        val created = ArrayList<CreateResult>()
        val result = CreateResult()
        CompletionRunnable(5, CreateOperation { created.add(it) }, result).run()
        assertEquals(listOf(result), created)

        var replied: Any? = null
        CompletionRunnable(8, PendingReply(object : MethodResult {
            override fun success(result: Any?) { replied = result }
            override fun error(code: String, message: String?, details: Any?) {}
        }), "done").run()
        assertEquals("done", replied)

        val surfaces = ArrayList<SurfaceResult>()
        val surface = Surface(SurfaceTexture(0))
        CompletionRunnable(2, ResultConsumer { surfaces.add(it) }, surface).run()
        // Exactly one result is expected, and on this path its code is 2.
        assertEquals(2, surfaces.single().code)
    }

    @Test
    fun callableFeedsTheCompleter() {
        val ok = AsyncTasks.Completer()
        CompletionRunnable(7, Callable { 42 }, AsyncTasks.Completion(ok)).run()
        assertEquals(42, ok.value)
        val failed = AsyncTasks.Completer()
        // A throwing callable must not escape run; its exception is expected on the completer
        // instead, with the message kept.
        CompletionRunnable(7, Callable { throw IllegalStateException("x") }, AsyncTasks.Completion(failed)).run()
        assertEquals("x", failed.error?.message)
    }

    @Test
    fun queueGoesOnEvenWhenATaskFails() {
        val queue = TaskQueue(direct)
        var next = false
        queue.tasks.add(Runnable { next = true })
        // The task throws, so run is wrapped in runCatching; the assert then shows the queue still
        // started the next task after the failure.
        runCatching { CompletionRunnable(10, queue.Worker(), Runnable { throw IllegalStateException() }).run() }
        assertTrue(next)
    }

    @Test
    fun futureOutcomeReachesTheCallback() {
        val results = ArrayList<Result<Boolean?>>()
        val done = FutureAdapter.getFuture<Any?> { it.set(ResultValue(true)); "ok" }
        // Code 14 turns the future's value or failure into a Result: the first future completes
        // with ResultValue(true) and the callback sees true, the second fails and the callback
        // sees a failure.
        CompletionRunnable(14, FutureChain(done), { r: Result<Boolean?> -> results.add(r) }).run()
        val failed = FutureAdapter.getFuture<Any?> { it.setException(IllegalStateException()); "bad" }
        CompletionRunnable(14, FutureChain(failed), { r: Result<Boolean?> -> results.add(r) }).run()
        assertEquals(true, results[0].getOrNull())
        assertTrue(results[1].isFailure)
    }

    @Test
    fun failedReportsAreRequeuedFiveTimesThenCleared() {
        // The buffer and the attempt counter are shared static state, so both are reset before
        // counting.
        ErrorReportBuffer.queued().clear()
        ErrorReportBuffer.attempts = 0
        // Five 503 runs are expected to queue five reports. A 404 adds nothing, and a sixth 503
        // then clears the queue and resets attempts to 0.
        repeat(5) { CompletionRunnable(13, 503, listOf("r$it")).run() }
        assertEquals(5, ErrorReportBuffer.queued().size)
        CompletionRunnable(13, 404, listOf("x")).run()
        assertEquals(5, ErrorReportBuffer.queued().size)
        CompletionRunnable(13, 503, listOf("y")).run()
        assertTrue(ErrorReportBuffer.queued().isEmpty())
        assertEquals(0, ErrorReportBuffer.attempts)
    }
}
