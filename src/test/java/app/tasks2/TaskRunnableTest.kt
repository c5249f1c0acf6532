/*
 * Runs app.tasks2.TaskRunnable, which takes an integer kind first and two arguments after it, and
 * checks what each kind does with those arguments. Some kinds pass a value or error to a callback
 * or listener, one removes a completer from an encoder, one counts down, one sends an event, one
 * uploads config text, and two release a writer or a plugin. Every test builds its targets inline
 * and calls run directly, so the assertions can follow at once.
 */
package app.tasks2

import android.graphics.Typeface
import appevents.LoggedEvent
import callbacks.ResultCallback
import com.google.android.gms.tasks.TaskCompletionSource
import concurrent.FutureAdapter
import encoder.MediaEncoder
import errors.ParseError
import fonts.FontFetcher
import kotlin.jvm.internal.Ref
import mediautil.CountdownHandler
import ondevice.EventSender
import org.json.JSONException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import playback.RendererEvents
import plugin.PluginCore
import reprocessing.ReprocessingControl
import sync.ConfigUploader

@RunWith(RobolectricTestRunner::class)
class TaskRunnableTest {
    /**
     * Records successes and failures in one list in arrival order, so indexes 0 and 1 below show
     * which call reported first and how.
     */
    private class Recording : ResultCallback<Any?> {
        val seen = ArrayList<Any?>()
        override fun onSuccess(result: Any?) { seen.add(result) }
        override fun onFailure(e: Throwable) { seen.add(e) }
    }

    @Test
    fun handsTheArgumentToTheTargetOfEachKind() {
        val seen = ArrayList<Any?>()
        val callback = Recording()
        // The handler wraps the callback, and the JSONException must reach the callback as a
        // ParseError through onFailure.
        TaskRunnable(1, requests.JsonRequestHandler(callback), JSONException("bad json")).run()
        // onSuccess must receive the ObjectRef's element, not the ref itself.
        TaskRunnable(3, callback, Ref.ObjectRef<String>().apply { element = "ref value" }).run()
        val effect = object : effects.Effect { override val targets = 1 }
        TaskRunnable(5, RendererEvents.Dispatcher { seen.add(it) }, effect).run()
        TaskRunnable(8, FontFetcher.Callback { seen.add(it) }, Typeface.DEFAULT).run()
        // Only the dispatcher and the font callback write to seen, in run order: the effect first,
        // then Typeface.DEFAULT.
        assertEquals(listOf(effect, Typeface.DEFAULT), seen)
        assertTrue(callback.seen[0] is ParseError)
        assertEquals("ref value", callback.seen[1])

        val encoder = MediaEncoder()
        var completer: FutureAdapter.Completer<Any>? = null
        // The test relies on getFuture having called the lambda before it returns; otherwise
        // completer!! below throws.
        FutureAdapter.getFuture<Any> { completer = it; "buffer" }
        encoder.acquisitionCompleters.add(completer!!)
        TaskRunnable(9, encoder, completer).run()
        // Kind 9 removes that completer from the encoder's list, leaving it empty.
        assertTrue(encoder.acquisitionCompleters.isEmpty())
    }

    @Test
    fun countdownCompletesExactlyAtZero() {
        val done = ArrayList<Any?>()
        // Counts down from 2: the first run leaves 1, the second reaches 0 and reports its
        // argument "b", and the third, past zero, reports nothing.
        val counter = CountdownHandler(2) { done.add(it) }
        TaskRunnable(11, counter, "a").run()
        assertTrue(done.isEmpty())
        TaskRunnable(11, counter, "b").run()
        TaskRunnable(11, counter, "c").run()
        assertEquals(listOf<Any?>("b"), done)
    }

    @Test
    fun onDeviceEventIsSent() {
        val sent = ArrayList<Any>()
        // sink is reached through the class, so replacing it captures every call's app id, type
        // and event list in this test.
        EventSender.sink = { appId, type, events -> sent.add(listOf(appId, type, events)) }
        TaskRunnable(2, "app", LoggedEvent("third")).run()
        // The single event arrives wrapped in a one-element list, and the kind 2 is passed through
        // as the type.
        assertEquals(listOf(listOf("app", 2, listOf(LoggedEvent("third")))), sent)
    }

    @Test
    fun configIsUploadedOnlyWhenItsHashChanges() {
        val uploads = ArrayList<Map<String, Any?>>()
        val uploader = ConfigUploader { uploads.add(it) }
        // The second run with identical text uploads nothing; only the changed text in the third
        // run adds a second upload, with the text under "config".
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
        // Kind 15 must invoke the given close lambda and leave the holder inactive.
        TaskRunnable(15, androidx.camera.core.g_2 { closed = true }, holder).run()
        assertTrue(closed)
        assertFalse(holder.isActive.get())

        val core = PluginCore()
        // cache is reached through the class, so the entry put here checks that disposing one core
        // clears it for all.
        PluginCore.cache["k"] = "v"
        val completion = TaskCompletionSource<Any?>()
        TaskRunnable(16, core, completion).run()
        assertTrue(core.disposed)
        assertTrue(PluginCore.cache.isEmpty())
        assertTrue(completion.task.isSuccessful)
    }
}
