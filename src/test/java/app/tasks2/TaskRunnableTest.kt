package app.tasks2

import android.graphics.Typeface
import appevents.LoggedEvent
import callbacks.ResultCallback
import cameraimpl.LiveState
import cameraimpl.Observable
import com.google.android.gms.tasks.TaskCompletionSource
import concurrent.FutureAdapter
import encoder.MediaEncoder
import errors.ParseError
import fonts.FontFetcher
import java.util.concurrent.CompletableFuture
import kotlin.jvm.internal.z_2
import mediautil.CountdownHandler
import ondevice.EventSender
import org.json.JSONException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pipeline.CaptureNode
import playback.RendererEvents
import plugin.PluginCore
import recording.Recorder
import recording.RecordingResult
import recording.RecordingStates.State
import reprocessing.ReprocessingControl
import streaminfo.StreamState
import sync.ConfigUploader

@RunWith(RobolectricTestRunner::class)
class TaskRunnableTest {
    private class Recording : ResultCallback<Any?> {
        val seen = ArrayList<Any?>()
        override fun onSuccess(result: Any?) { seen.add(result) }
        override fun onFailure(e: Throwable) { seen.add(e) }
    }

    @Test
    fun handsTheArgumentToTheTargetOfEachKind() {
        val seen = ArrayList<Any?>()
        val snapshot = StateSnapshot("OPEN", null)
        TaskRunnable(0, snapshot, LiveState.Observer { seen.add(it) }).run()
        val callback = Recording()
        TaskRunnable(1, requests.JsonRequestHandler(callback), JSONException("bad json")).run()
        TaskRunnable(3, callback, z_2().apply { a = "ref value" }).run()
        val effect = object : effects.Effect { override val targets = 1 }
        TaskRunnable(5, RendererEvents.Dispatcher { seen.add(it) }, effect).run()
        TaskRunnable(8, FontFetcher.Callback { seen.add(it) }, Typeface.DEFAULT).run()
        TaskRunnable(10, Observable.Observer { seen.add(it) }, StreamState.Value.STREAMING).run()
        assertEquals(listOf(snapshot, effect, Typeface.DEFAULT, StreamState.Value.STREAMING), seen)
        assertTrue(callback.seen[0] is ParseError)
        assertEquals("ref value", callback.seen[1])

        val encoder = MediaEncoder()
        var completer: FutureAdapter.Completer<Any>? = null
        FutureAdapter.getFuture<Any> { completer = it; "buffer" }
        encoder.acquisitionCompleters.add(completer!!)
        TaskRunnable(9, encoder, completer).run()
        assertTrue(encoder.acquisitionCompleters.isEmpty())
    }

    @Test
    fun countdownCompletesExactlyAtZero() {
        val done = ArrayList<Any?>()
        val counter = CountdownHandler(2) { done.add(it) }
        TaskRunnable(11, counter, "a").run()
        assertTrue(done.isEmpty())
        TaskRunnable(11, counter, "b").run()
        TaskRunnable(11, counter, "c").run()
        assertEquals(listOf<Any?>("b"), done)
    }

    @Test
    fun captureNodeNeedsItsCallback() {
        val node = CaptureNode()
        try {
            TaskRunnable(4, node, CaptureResult(null, 1)).run(); fail()
        } catch (e: IllegalStateException) {
            assertEquals("One and only one callback is allowed.", e.message)
        }
        val results = ArrayList<CaptureResult>()
        node.callback = CaptureNode.Callback { results.add(it) }
        TaskRunnable(4, node, CaptureResult("t", 2)).run()
        assertEquals(listOf(CaptureResult("t", 2)), results)
    }

    @Test
    fun recorderFollowsItsSourceState() {
        val recorder = Recorder().apply { sourceState = State.ACTIVE_STREAMING }
        val deadline = CompletableFuture<Unit>()
        recorder.sourceDeadline = Recorder.SourceDeadline(deadline)
        recorder.state = Recorder.State.RECORDING
        TaskRunnable(7, recorder, State.INACTIVE).run()
        assertTrue(deadline.isCancelled)
        assertNull(recorder.sourceDeadline)
        assertEquals(Recorder.State.CONFIGURING, recorder.state)

        val recording = RecordingResult()
        recorder.activeRecording = recording
        recorder.inProgressRecording = recording
        recorder.sourceState = State.ACTIVE_STREAMING
        TaskRunnable(7, recorder, State.INACTIVE).run()
        assertTrue(recorder.sourceWentInactive)
        assertEquals(4, recording.errorCode)

        val encoder = MediaEncoder().apply { state = MediaEncoder.State.STARTED }
        recorder.videoEncoder = encoder
        recorder.sourceTimeout = CompletableFuture<Unit>()
        TaskRunnable(7, recorder, State.ACTIVE_NON_STREAMING).run()
        assertEquals(MediaEncoder.State.STOPPING, encoder.state)
        encoder.state = MediaEncoder.State.STARTED
        // A timeout that already ran cannot be cancelled, so the encoder is left alone.
        recorder.sourceTimeout = CompletableFuture.completedFuture(Unit)
        recorder.sourceState = State.ACTIVE_STREAMING
        TaskRunnable(7, recorder, State.ACTIVE_NON_STREAMING).run()
        assertEquals(MediaEncoder.State.STARTED, encoder.state)
    }

    @Test
    fun onDeviceEventIsSent() {
        val sent = ArrayList<Any>()
        EventSender.sink = { appId, type, events -> sent.add(listOf(appId, type, events)) }
        TaskRunnable(2, "app", LoggedEvent("third")).run()
        assertEquals(listOf(listOf("app", 2, listOf(LoggedEvent("third")))), sent)
    }

    @Test
    fun configIsUploadedOnlyWhenItsHashChanges() {
        val uploads = ArrayList<Map<String, Any?>>()
        val uploader = ConfigUploader { uploads.add(it) }
        TaskRunnable(14, "{\"a\":1}", uploader).run()
        TaskRunnable(14, "{\"a\":1}", uploader).run()
        assertEquals(1, uploads.size)
        assertEquals("{\"a\":1}", uploads[0]["config"])
        TaskRunnable(14, "{\"a\":2}", uploader).run()
        assertEquals(2, uploads.size)
    }

    @Test
    fun reprocessingWriterAndPluginAreReleased() {
        var closed = false
        val holder = ReprocessingControl.WriterHolder(null)
        TaskRunnable(15, androidx.camera.core.g_2 { closed = true }, holder).run()
        assertTrue(closed)
        assertFalse(holder.isActive.get())

        val core = PluginCore()
        PluginCore.cache["k"] = "v"
        val completion = TaskCompletionSource<Any?>()
        TaskRunnable(16, core, completion).run()
        assertTrue(core.disposed)
        assertTrue(PluginCore.cache.isEmpty())
        assertTrue(completion.task.isSuccessful)
    }
}
