package app.channel.handlers

import android.app.Activity
import android.content.Context
import android.net.http.SslCertificate
import android.os.Bundle
import android.os.Looper
import android.os.ResultReceiver
import android.view.View
import android.webkit.WebView
import androidx.camera.core.ImageProxy
import androidx.credentials.playservices.HiddenActivity
import app.auth.AuthMessages
import app.auth.CodeCheckCallback
import app.browser.BrowserCloseApi
import app.callbacks.InstanceManager
import app.callbacks.OverScrollMode
import app.callbacks.PigeonError
import app.callbacks.WebResourceErrorCompatFailureLogger
import app.callbacks.WebStorageHolder
import app.callbacks.WebViewFlutterApi
import app.camera.FallbackRule
import app.camera2.CameraDeviceController
import app.camera2.CaptureControl
import app.cameraimpl.ImageReaderSource
import app.cameravideo.Recorder
import app.cameravideo.RecordingSpec
import app.font.MultiTypeHolder
import app.media.StreamMetadata
import app.messaging.MethodResult
import app.pigeonmessages.PigeonMessages
import app.player.PlaybackSnapshot
import app.playerevents.PlaybackListener
import app.prefs.SharedPreferencesBackend
import app.prefs.SharedPreferencesPigeonOptions
import app.signin.CodeCheckResult
import app.signin.CodeInfo
import app.signin.EmailChangeInfo
import app.videoplayer.VideoPlayerApi
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Tasks
import com.stripe.android.model.CardBrand
import com.stripe.android.view.CardMultilineWidget
import concurrent.FutureAdapter
import imagepicker.PickerMessages
import imagepicker.PickerPlugin
import io.flutter.embedding.engine.FlutterEngine
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.util.concurrent.ExecutionException
import java.util.concurrent.atomic.AtomicBoolean
import java.util.function.Consumer

@RunWith(RobolectricTestRunner::class)
class ChannelHandler2Test {
    private val context: Context = RuntimeEnvironment.getApplication()

    private fun send(kind: Int, target: Any?, message: Any?): Any? {
        var answer: Any? = "no reply"
        ChannelHandler2(target, kind).onMessage(message) { answer = it }
        return answer
    }

    private fun firstOf(answer: Any?) = (answer as List<*>)[0]

    @Test
    fun cvcFieldCompletesOnlyAtTheBrandsLength() {
        val widget = CardMultilineWidget(context)
        var completed = 0
        widget.G = CardMultilineWidget.CvcCompleteListener { completed++ }
        widget.b.brand = CardBrand.Visa
        widget.b.implicitBrand = CardBrand.AmericanExpress
        widget.Q = true
        widget.e.setShouldShowError(true)
        ChannelHandler2(widget, 0).a("123")
        assertEquals(0 to true, completed to widget.c.shouldShowErrorIcon)
        assertFalse(widget.e.shouldShowError)
        widget.b.implicitBrand = CardBrand.Unknown
        ChannelHandler2(widget, 0).a("123")
        assertEquals(1 to 1, completed to widget.validations)
    }

    @Test
    fun imagePickerLaunchesThePickOrTheCamera() {
        val plugin = PickerPlugin()
        val gallery = PickerMessages.SourceSpec(PickerMessages.SourceType.GALLERY)
        val image = PickerMessages.ImageOptions(null, null, 100)
        val many = PickerMessages.GeneralOptions(true, false, null)
        assertEquals("no_activity", firstOf(send(1, plugin, arrayListOf(gallery, image, many))))

        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        plugin.attach(activity)
        assertEquals("no reply", send(1, plugin, arrayListOf(gallery, image, many)))
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(2346, started.requestCode)
        assertTrue(started.intent.getBooleanExtra("android.intent.extra.ALLOW_MULTIPLE", false))
        assertEquals("already_active", firstOf(send(1, plugin, arrayListOf(gallery, image, many))))

        plugin.attach(activity)
        val camera = PickerMessages.SourceSpec(PickerMessages.SourceType.CAMERA, PickerMessages.SourceCamera.FRONT)
        send(1, plugin, arrayListOf(camera, image, PickerMessages.GeneralOptions(false, false, null)))
        val photo = shadowOf(activity).nextStartedActivityForResult
        assertEquals(2343, photo.requestCode)
        assertTrue(photo.intent.getBooleanExtra("android.intent.extra.USE_FRONT_CAMERA", false))
    }

    @Test
    fun preferencesBrowserAndPlayer() {
        val options = SharedPreferencesPigeonOptions("f")
        assertEquals(listOf(null), send(4, SharedPreferencesBackend(context), listOf("k", "v", options)))
        assertEquals("v", context.getSharedPreferences("f", 0).getString("k", null))

        assertEquals(arrayListOf(null), send(5, BrowserCloseApi(context), null))
        assertEquals("close action", shadowOf(RuntimeEnvironment.getApplication()).broadcastIntents.last().action)

        var closed = false
        val players = VideoPlayerApi().apply { players[1L] = AutoCloseable { closed = true } }
        assertEquals(listOf(null), send(7, players, listOf(1L)))
        assertTrue(closed && players.players.isEmpty())
        assertEquals("IllegalStateException", firstOf(send(7, players, listOf(1L))))
    }

    @Test
    fun webViewCalls() {
        val manager = InstanceManager(FlutterEngine.DartExecutor())
        var destroyed = false
        val view = object : WebViewFlutterApi.PlatformWebView(context) {
            override fun destroy() { destroyed = true }
        }
        manager.addDartCreatedInstance(view, 3L)
        assertEquals(listOf(null), send(9, manager, listOf(3L)))
        assertTrue(destroyed && !manager.strongInstances.containsKey(3L))

        val issuedTo = firstOf(send(10, null, listOf(SslCertificate("CN=to", "CN=by", "", ""))))
        assertEquals("to", (issuedTo as SslCertificate.DName).cName)

        val plain = View(context)
        assertEquals(listOf(null), send(11, null, listOf(plain, OverScrollMode.NEVER)))
        assertEquals(View.OVER_SCROLL_NEVER, plain.overScrollMode)
        assertEquals("IllegalArgumentException", firstOf(send(11, null, listOf(plain, OverScrollMode.UNKNOWN))))

        var reloads = 0
        send(14, null, listOf(object : WebView(context) { override fun reload() { reloads++ } }))
        assertEquals(1, reloads)
    }

    @Test
    fun mapReplyHoldsResultOrError() {
        val flag = AtomicBoolean()
        assertEquals(hashMapOf("result" to null), send(16, MultiTypeHolder(flag, 0), arrayListOf(PigeonMessages.MessageData(true))))
        assertTrue(flag.get())
        assertTrue((send(16, MultiTypeHolder(flag, 0), arrayListOf(null)) as Map<*, *>).containsKey("error"))
    }

    @Test
    fun cameraCalls() {
        assertEquals(listOf(FallbackRule.AUTO), send(19, null, listOf(a0.a_2(0, 1))))
        assertEquals(listOf(FallbackRule.UNKNOWN), send(19, null, listOf(a0.a_2(0, 5))))

        var closed = false
        assertEquals(listOf(null), send(23, null, listOf(object : ImageProxy { override fun close() { closed = true } })))
        assertTrue(closed)

        val recorder = Recorder(RecordingSpec(RecordingSpec.VideoSpec("selector")))
        assertEquals(listOf("selector"), send(25, null, listOf(recorder)))
    }

    @Test
    fun timeConverterImageListenerAndPlaybackEvent() {
        val metadata = StreamMetadata(44100, 50000)
        assertEquals(44100L, ChannelHandler2(metadata, 0).toTargetTime(1_000_000))
        assertEquals(49999L, ChannelHandler2(metadata, 0).toTargetTime(1_500_000))
        assertEquals(0L, ChannelHandler2(metadata, 0).toTargetTime(-5))

        val analyzed = ArrayList<ImageProxy>()
        val analyzer = androidx.camera.core.f_2(Consumer { analyzed.add(it) })
        val image = object : ImageProxy { override fun close() {} }
        ChannelHandler2(analyzer, 0).onImageAvailable(object : ImageReaderSource { override fun acquireLatestImage() = image })
        assertEquals(1 to listOf(image), analyzer.c to analyzed)

        var told: Any? = null
        ChannelHandler2(PlaybackSnapshot("speed"), 0).invoke(PlaybackListener { told = it })
        assertEquals("speed", told)
    }

    @Test
    fun completersAreCompletedByTheirCommand() {
        val control = CaptureControl { it.run() }
        val future = FutureAdapter.getFuture(ChannelHandler2(control, 27))
        assertNull(future.get())
        assertEquals(1, control.sessionConfigUpdates)

        val source = camera.zoom.LiveObservable().apply { data.setValue(camera.zoom.LiveObservable.Result("v")) }
        val fetched = FutureAdapter.getFuture(ChannelHandler2(source, 8))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("v", fetched.get())

        val manager = context.getSystemService(android.hardware.camera2.CameraManager::class.java)!!
        val controller = CameraDeviceController(CameraDeviceController.ManagerCompat(manager), CameraDeviceController.Info("9"), { it.run() })
        val failed = FutureAdapter.getFuture(ChannelHandler2(controller, 0))
        assertTrue(failed.isDone)
        assertTrue(runCatching { failed.get() }.exceptionOrNull() is ExecutionException)
    }

    @Test
    fun newInstanceRepliesFailTheCallbackOnError() {
        val outcomes = ArrayList<Any?>()
        val callback = object : kg.l<Any?, Any?> { override fun invoke(p1: Any?): Any? = outcomes.add(p1) }
        ChannelHandler2(WebStorageHolder(callback), 13).reply(listOf(null))
        ChannelHandler2(WebStorageHolder(callback), 13).reply(listOf("c", "m", null))
        ChannelHandler2(WebStorageHolder(callback), 13).reply(null)
        ChannelHandler2(PigeonMessageHandler(callback, 0), 12).reply(listOf("d", "m", null))
        val failures = outcomes.map { Wf.n_2.a((it as Wf.n_2).a) }
        assertEquals("c", (failures[0] as PigeonError).code)
        assertTrue(failures[1]!!.message!!.contains("WebStorage.pigeon_newInstance"))
        assertEquals("d", (failures[2] as PigeonError).code)
        ChannelHandler2(WebResourceErrorCompatFailureLogger("x", 2), 0).reply(listOf("e", "m", null))
        assertEquals("m", ShadowLog.getLogsForTag("FocusMeteringActionBuilder").single().throwable.message)
    }

    @Test
    fun signInResults() {
        val calls = ArrayList<Any?>()
        val result = object : MethodResult {
            override fun success(result: Any?) { calls.add(result) }
            override fun error(code: String, message: String?, details: Any?) { calls.add(code) }
        }
        ChannelHandler2(result, 3).onComplete(Tasks.forResult<Any?>("account"))
        ChannelHandler2(result, 3).onComplete(Tasks.forException(ApiException(12501, "cancelled")))
        ChannelHandler2(result, 3).onComplete(Tasks.forException(IllegalStateException()))
        assertEquals(listOf("account", "12501", "-1"), calls)

        val replies = ArrayList<Any?>()
        fun check(result: CodeCheckResult) = ChannelHandler2(CodeCheckCallback(arrayListOf(), { replies.add(it) }), 0)
            .onComplete(Tasks.forResult<Any?>(result))
        check(CodeCheckResult(1, CodeInfo("a@b")))
        check(CodeCheckResult(2, EmailChangeInfo("new@b", "old@b")))
        val verify = firstOf(replies[0]) as AuthMessages.CodeResultMessage
        val change = firstOf(replies[1]) as AuthMessages.CodeResultMessage
        assertEquals(3 to "a@b", verify.operation to verify.info!!.email)
        assertEquals(listOf(4, "new@b", "old@b"), listOf(change.operation, change.info!!.email, change.info!!.previousEmail))
        assertTrue(runCatching { check(CodeCheckResult(3, null)) }.exceptionOrNull() is IllegalStateException)
    }

    @Test
    fun oneTapFailureTellsTheReceiverItsType() {
        val types = ArrayList<String?>()
        val activity = Robolectric.buildActivity(HiddenActivity::class.java).get()
        activity.a = object : ResultReceiver(null) {
            override fun onReceiveResult(resultCode: Int, resultData: Bundle) { types.add(resultData.getString("EXCEPTION_TYPE")) }
        }
        ChannelHandler2(activity, 0).onFailure(ApiException(7, "network"))
        ChannelHandler2(activity, 0).onFailure(ApiException(16, "canceled"))
        ChannelHandler2(activity, 0).onFailure(RuntimeException())
        assertEquals(listOf("GET_INTERRUPTED", "GET_NO_CREDENTIALS", "GET_NO_CREDENTIALS"), types)
    }
}
