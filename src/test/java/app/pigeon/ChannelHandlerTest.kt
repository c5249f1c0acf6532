package app.pigeon

import android.location.*
import android.util.Range
import android.util.Size
import android.webkit.*
import app.auth.*
import app.authorization.*
import app.callbacks.*
import app.camera.*
import app.camerax.*
import app.camerax.CameraFlutterError
import app.extract.*
import app.future.*
import app.jobs.*
import app.media.*
import app.pathprovider.*
import app.player.*
import app.prefs.*
import app.tasks2.*
import com.google.android.gms.tasks.*
import io.flutter.embedding.engine.*
import java.util.concurrent.*
import java.util.concurrent.atomic.*
import org.junit.Test
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ChannelHandlerTest {
    private val context = RuntimeEnvironment.getApplication()
    private val messenger = FlutterEngine.DartExecutor()

    private fun ask(target: Any?, kind: Int, message: Any? = null): Any? {
        var answer: Any? = null
        ChannelHandler(target, kind).onMessage(message) { answer = it }
        return answer
    }

    @Test
    fun firebaseOptionsFromResourceRepliesLaterWithTheLoadError() {
        val done = CountDownLatch(1)
        var answer: List<*>? = null
        ChannelHandler(FirebaseCorePlugin(context), 0).onMessage(null) { answer = it as List<*>; done.countDown() }
        assertTrue(done.await(5, TimeUnit.SECONDS))
        assertEquals("Exception", answer!![0])
    }

    @Test
    fun pathAndPreferencesAndPlayerHandlersReplyWithTheirResult() {
        assertEquals(listOf(context.getExternalFilesDir(null)?.absolutePath), ask(PathProviderApi(context), 3))
        context.getSharedPreferences("FlutterSharedPreferences", 0).edit().putString("k", "v").commit()
        assertEquals(listOf("v"), ask(SharedPreferencesBackend(context), 4, listOf("k", SharedPreferencesPigeonOptions())))
        val player = PlayerController()
        assertEquals(listOf(null), ask(player, 5, listOf(2.5)))
        assertEquals(2500L, player.positionMs)
    }

    @Test
    fun geolocationCallbackIsInvokedAndItsErrorsAreWrapped() {
        val api = GeolocationCallbackApi(WebViewFlutterApi(messenger, context))
        val calls = ArrayList<Any>()
        assertEquals(listOf(null), ask(api, 8, listOf(GeolocationPermissions.Callback { o, a, r -> calls.addAll(listOf(o, a, r)) }, "o", true, false)))
        assertEquals(listOf("o", true, false), calls)
        val pigeon = GeolocationPermissions.Callback { _, _, _ -> throw PigeonError("code", "msg", "details") }
        assertEquals(listOf("code", "msg", "details"), ask(api, 8, listOf(pigeon, "o", true, true)))
    }

    @Test
    fun webViewHandlersSetTheSettingAndTheChromeClient() {
        val registrar = WebViewFlutterApi(messenger, context)
        val webView = WebView(context)
        assertEquals(listOf(null), ask(app.callbacks.WebSettingsApi(registrar), 10, listOf(webView.settings, true)))
        assertTrue(webView.settings.useWideViewPort)
        val client = WebChromeClientApi.ChromeClientImpl(WebChromeClientApi(registrar))
        assertEquals(listOf(null), ask(app.callbacks.WebViewApi(registrar), 11, listOf(webView, client)))
        assertSame(client, shadowOf(webView).webChromeClient)
    }

    @Test
    fun distinguishedNameRepliesItsName() {
        @Suppress("DEPRECATION")
        val certificate = android.net.http.SslCertificate("CN=host", "CN=ca", "", "")
        val answer = ask(app.callbacks.DistinguishedNameApi(WebViewFlutterApi(messenger, context)), 9, listOf(certificate.issuedTo))
        assertEquals(listOf(certificate.issuedTo.uName), answer)
    }

    @Test
    fun cameraHandlersReplyWithPointAndSize() {
        val registrar = CameraPluginRegistrar(messenger, context)
        assertEquals(listOf(0.5), ask(app.camera.MeteringPointApi(registrar), 23, listOf(MeteringPoint(0f, 0f, 0.5f))))
        assertEquals(listOf(null), ask(SizeApiImpl(registrar), 99, listOf(5L, Size(1, 2))))
        assertEquals(SizeInfo(Size(1, 2)), registrar.instanceManager.getInstance<Any>(5L))
    }

    @Test
    fun newInstanceRepliesFailTheCallbackOnErrorOrUnreachableChannel() {
        for ((kind, errorType) in listOf(7 to PigeonError::class.java, 12 to PigeonError::class.java, 22 to CameraFlutterError::class.java, 17 to CameraFlutterError::class.java)) {
            val results = ArrayList<Result<*>>()
            val handler = ChannelHandler(AssetManagerReply { results += Result.failure<Any>(Wf.n_2.a((it as Wf.n_2).a)!!) }, kind)
            handler.reply(listOf(null))
            handler.reply(listOf("code", "message", null))
            handler.reply(null)
            assertEquals(2, results.size)
            assertTrue(errorType.isInstance(results[0].exceptionOrNull()))
            assertEquals("message", results[0].exceptionOrNull()!!.message)
            assertTrue(results[1].exceptionOrNull()!!.message!!.startsWith("Unable to establish connection on channel"))
        }
    }

    @Test
    fun dispatchWritesTheCaptionsOfAnSeiMessage() {
        val samples = ArrayList<Pair<Long, List<Byte>>>()
        val sei = byteArrayOf(4, 16, 0xB5.toByte(), 0, 49, 'G'.code.toByte(), 'A'.code.toByte(), '9'.code.toByte(), '4'.code.toByte(), 3, 0x42, -1, 1, 2, 3, 4, 5, 6)
        ChannelHandler(OutputSet(listOf(SampleOutput { t, d -> samples += t to d.toList() })), 0).dispatch(7L, ParsableBytes(sei))
        assertEquals(listOf(7L to listOf<Byte>(1, 2, 3, 4, 5, 6)), samples)
    }

    @Test
    fun smallRolesDoTheirWork() {
        val events = ArrayList<Any?>()
        ChannelHandler(app.channel.EventEmitter { events += it }, 0).onLocation(Location("gps").apply { latitude = 1.5 })
        assertEquals(1.5, (events[0] as Map<*, *>)["latitude"])
        var reset = false
        assertEquals(null, ChannelHandler(JobRunner { reset = true }, 0).release())
        assertTrue(reset)
        val completion = AtomicReference<FutureBridge.Completion?>()
        val given = object : FutureBridge.Completion {}
        assertEquals("Terminate InputBuffer", ChannelHandler(completion, 0).onTerminate(given))
        assertSame(given, completion.get())
        assertEquals("token", ChannelHandler({ "token" }, 0).get())
    }

    abstract class Abstract

    @Test
    fun newInstanceAllocatesWithoutAConstructorOrNamesTheType() {
        assertTrue(ChannelHandler(PlayerController::class.java, 0).newInstance() is PlayerController)
        val error = runCatching { ChannelHandler(Abstract::class.java, 0).newInstance() }.exceptionOrNull()!!
        assertTrue(error is RuntimeException && error.message!!.startsWith("Unable to create instance of class app.pigeon.ChannelHandlerTest\$Abstract."))
    }

    @Test
    fun authTaskListenersReplyWithResultsOrTheWrappedError() {
        for (kind in listOf(27, 0)) {
            val replies = ArrayList<Any?>()
            val reply = VoidTaskReply { replies += it }.apply { results += "a" }
            ChannelHandler(reply, kind).onComplete(TaskCompletionSource<Any?>().apply { setResult("r") }.task)
            ChannelHandler(reply, kind).onComplete(TaskCompletionSource<Any?>().apply { setException(Exception("bad")) }.task)
            assertEquals(listOf(listOf(null, "a"), listOf("unknown", "bad", null)), replies)
        }
    }

    @Test
    fun failureIsSentToTheAuthCallbackAsAuthorizeFailure() {
        val got = AtomicReference<AuthError>()
        val done = CountDownLatch(1)
        ChannelHandler(object : AuthCallback { override fun invoke(e: AuthError) { got.set(e); done.countDown() } }, 0).onFailure(Exception("denied"))
        assertTrue(done.await(5, TimeUnit.SECONDS))
        assertEquals(AuthError(AuthErrorType.AUTHORIZE_FAILURE, "denied", null), got.get())
    }
}
