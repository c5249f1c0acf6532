package app.callbacks

import android.os.*
import android.webkit.*
import camera.audio.*
import camera.executor.*
import camera.video.*
import camera.zoom.*
import io.flutter.embedding.engine.*
import io.flutter.plugin.common.*
import java.util.concurrent.atomic.*
import org.junit.Test
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.*

@RunWith(RobolectricTestRunner::class)
class TaskRunnableTest {
    @Test
    fun pageStartIsSentToDartForAKnownClientOnly() {
        val messenger = FlutterEngine.DartExecutor()
        val registrar = WebViewFlutterApi(messenger, RuntimeEnvironment.getApplication())
        val client = WebViewClientHost.ConfigurableClient(WebViewClientHost(registrar))
        val webView = WebView(RuntimeEnvironment.getApplication())
        val sent = ArrayList<Any?>()
        BasicMessageChannel<Any?>(messenger.dart, "dev.flutter.pigeon.webview_flutter_android.WebViewClient.onPageStarted", registrar.getCodec())
            .setMessageHandler { message, reply -> sent += message; reply.reply(listOf("code", "failed", null)) }
        TaskRunnable(client, webView, "https://a", 0).run()
        assertTrue(sent.isEmpty())
        registrar.instanceManager.addHostCreatedInstance(client)
        client.onPageStarted(webView, "https://a", null)
        assertEquals(listOf(listOf(client, webView, "https://a")), sent)
        assertEquals("code: failed", ShadowLog.getLogsForTag("ReplyCallback").single().msg)
    }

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
