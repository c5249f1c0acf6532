/*
 * Runs one of three tasks, chosen by kind, using first, second and third as captured values whose
 * types depend on kind. Kind 0 forwards a WebViewClient page start to Dart over a Pigeon channel.
 * Kind 1 cancels a pending surface update on the main thread. Any other kind attaches an executor
 * and an audio callback to an audio source. If the captured values do not match kind, a cast
 * throws ClassCastException at run time.
 */
package app.callbacks

import android.webkit.WebView
import app.errors.ErrorFactory
import app.handlers.ReplyCallback
import app.threading.ThreadUtils
import app.util2.AppUtils
import camera.audio.AudioRecordingSource
import camera.executor.SerialExecutor
import camera.video.Recording
import camera.video.SurfaceUpdateListener
import camera.zoom.SurfaceOutputs
import io.flutter.plugin.common.BasicMessageChannel
import java.util.concurrent.atomic.AtomicBoolean

/** Runs one of several tasks, selected by [kind]. */
class TaskRunnable(val first: Any?, val second: Any?, val third: Any?, val kind: Int) : Runnable {

    override fun run() {
        when(kind) {
            0 -> {
                val callback = ReplyCallback(6)
                val client = first as WebViewClientHost.HostRef
                val webView = second as WebView
                val url = third as String
                val pigeonRegistrarArg = client.api.pigeonRegistrar as ProxyApiRegistrar
                // The message is sent only when the instance manager holds the client; otherwise
                // nothing reaches Dart.
                if (!pigeonRegistrarArg.channelHandler.containsInstance(client)) {
                    ErrorFactory.createError(
                        "missing-instance-error",
                        "Callback to `WebViewClient.onPageStarted` failed because native instance was not in the instance manager.",
                        "")
                } else {
                    val codec = pigeonRegistrarArg.getCodec()
                    val channel = BasicMessageChannel<Any?>(pigeonRegistrarArg.binaryMessenger, "dev.flutter.pigeon.webview_flutter_android.WebViewClient.onPageStarted", codec, null)
                    // The arguments go as a list in the order client, webView, url, encoded by the
                    // registrar's codec; Dart's reply goes to callback.
                    channel.send(listOf(client, webView, url), callback)
                }
            }
            1 -> {
                // checkState fails when this runs off the main thread.
                AppUtils.checkState("Surface update cancellation should only occur on main thread.", ThreadUtils.isMainThread())
                val haltFlag = first as AtomicBoolean
                val consumeCallback = second as SurfaceOutputs.PendingOutput
                val runnableConsumer = third as SurfaceUpdateListener
                // The flag is set to true before the listener is detached.
                haltFlag.set(true)
                // The listener is removed from both the parent's list and the pending output's own
                // list, so neither keeps it.
                consumeCallback.parent.listeners.remove(runnableConsumer)
                consumeCallback.listeners.remove(runnableConsumer)
            }
            else -> {
                val recorder = first as AudioRecordingSource
                // Ordinal 0 installs the executor and callback, ordinal 1 or 2 throws
                // AssertionError, and any other ordinal does nothing.
                val ordinal = recorder.state.ordinal
                if (ordinal != 0) {
                    if (ordinal == 1 || ordinal == 2) {
                        throw AssertionError("The audio recording callback must be registered before the audio source is started.")
                    }
                } else {
                    // Both casts are nullable, so a null executor or callback is stored as is.
                    recorder.executor = second as SerialExecutor?
                    recorder.callback = third as Recording.AudioCallback?
                }
            }
        }
    }
}
