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
import camera.zoom.SessionConfig
import camera2.CaptureSessionCompat
import camera2.SessionRepository
import camera2.SyncCaptureSession
import concurrent.FutureAdapter
import concurrent.futures.FutureChain
import credentials.callbacks.CredentialResponse
import credentials.create.CreateOperation
import credentials.errors.CredentialError
import credentials.fetch.FetchOperation
import credentials.results.CreateResult
import media.audio.AudioSource
import media.encoder.EncoderCore
import media.encoder.EncoderInput
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.Callable
import java.util.concurrent.Executor

@RunWith(RobolectricTestRunner::class)
class CompletionRunnableTest {
    private val direct = Executor { it.run() }

    @Test
    fun audioProviderIsSetOnceAndRefusedAfterRelease() {
        val source = AudioSource()
        val provider = EncoderInput.Provider(EncoderCore(direct).BufferInput())
        CompletionRunnable(9, source, provider).run()
        CompletionRunnable(9, source, provider).run()
        assertSame(provider, source.provider)
        assertEquals(1, source.providerChanges)
        source.state = AudioSource.State.RELEASED
        assertTrue(runCatching { CompletionRunnable(9, source, provider).run() }.exceptionOrNull() is AssertionError)
    }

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

        val calls = ArrayList<String>()
        CompletionRunnable(0, FakeSession.adapter(calls), FakeSession()).run()
        assertEquals(listOf("configured"), calls)

        CompletionRunnable(3, FetchOperation(object : FetchOperation.Callback {
            override fun onResult(response: CredentialResponse) {}
            override fun onError(error: CredentialError) { errorHolder = error }
        }), IllegalStateException("no credentials")).run()
        assertEquals("no credentials", errorHolder?.message)

        val surfaces = ArrayList<SurfaceResult>()
        val surface = Surface(SurfaceTexture(0))
        CompletionRunnable(2, ResultConsumer { surfaces.add(it) }, surface).run()
        assertEquals(2, surfaces.single().code)

        val configs = ArrayList<SessionConfig>()
        val config = SessionConfig(1)
        CompletionRunnable(15, SessionConfig.Listener { configs.add(it) }, config).run()
        assertEquals(listOf(config), configs)
    }

    private var errorHolder: CredentialError? = null

    @Test
    fun callableFeedsTheCompleter() {
        val ok = AsyncTasks.Completer()
        CompletionRunnable(7, Callable { 42 }, AsyncTasks.Completion(ok)).run()
        assertEquals(42, ok.value)
        val failed = AsyncTasks.Completer()
        CompletionRunnable(7, Callable { throw IllegalStateException("x") }, AsyncTasks.Completion(failed)).run()
        assertEquals("x", failed.error?.message)
    }

    @Test
    fun queueGoesOnEvenWhenATaskFails() {
        val queue = TaskQueue(direct)
        var next = false
        queue.tasks.add(Runnable { next = true })
        runCatching { CompletionRunnable(10, queue.Worker(), Runnable { throw IllegalStateException() }).run() }
        assertTrue(next)
    }

    @Test
    fun futureOutcomeReachesTheCallback() {
        val results = ArrayList<Result<Boolean?>>()
        val done = FutureAdapter.getFuture<Any?> { it.set(ResultValue(true)); "ok" }
        CompletionRunnable(14, FutureChain(done), { r: Result<Boolean?> -> results.add(r) }).run()
        val failed = FutureAdapter.getFuture<Any?> { it.setException(IllegalStateException()); "bad" }
        CompletionRunnable(14, FutureChain(failed), { r: Result<Boolean?> -> results.add(r) }).run()
        assertEquals(true, results[0].getOrNull())
        assertTrue(results[1].isFailure)

        val input = EncoderCore(direct).BufferInput()
        input.acquiredFutures.add(done)
        CompletionRunnable(11, input, done).run()
        assertTrue(input.acquiredFutures.isEmpty())
    }

    @Test
    fun failedReportsAreRequeuedFiveTimesThenCleared() {
        ErrorReportBuffer.queued().clear()
        ErrorReportBuffer.attempts = 0
        repeat(5) { CompletionRunnable(13, 503, listOf("r$it")).run() }
        assertEquals(5, ErrorReportBuffer.queued().size)
        CompletionRunnable(13, 404, listOf("x")).run()
        assertEquals(5, ErrorReportBuffer.queued().size)
        CompletionRunnable(13, 503, listOf("y")).run()
        assertTrue(ErrorReportBuffer.queued().isEmpty())
        assertEquals(0, ErrorReportBuffer.attempts)
    }

    @Test
    fun closedSessionLeavesRepositoryAndCallsBackWhenConfigured() {
        val repository = SessionRepository()
        val closed = ArrayList<CaptureSessionCompat>()
        val session = SyncCaptureSession(repository) { closed.add(it) }
        repository.openSessions.add(session)
        val holder = CaptureSessionCompat(null)
        CompletionRunnable(16, session, holder).run()
        assertTrue(repository.openSessions.isEmpty())
        assertTrue(session.closed)
        assertTrue(closed.isEmpty())

        session.sessionCompat = holder
        CompletionRunnable(16, session, holder).run()
        assertEquals(listOf(holder), closed)
    }
}
