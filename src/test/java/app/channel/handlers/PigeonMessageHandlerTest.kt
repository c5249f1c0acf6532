package app.channel.handlers

import Ca.m_2
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Bundle
import android.os.Looper
import android.os.ResultReceiver
import android.view.View
import android.webkit.CookieManager
import android.webkit.PermissionRequest
import android.webkit.WebView
import androidx.credentials.playservices.HiddenActivity
import com.google.android.gms.tasks.TaskCompletionSource
import com.stripe.android.challenge.confirmation.IntentConfirmationChallengeActivity
import com.stripe.android.challenge.confirmation.d_2
import com.stripe.android.model.PaymentIntent
import io.flutter.view.TextureRegistry
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo
import stripe.challenge.ChallengeArgs
import java.io.File

@RunWith(RobolectricTestRunner::class)
class PigeonMessageHandlerTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    private fun send(delegate: Any, type: Int, message: Any?): Any? {
        var answer: Any? = "no reply"
        PigeonMessageHandler(delegate, type).b(message, tf.a_2 { answer = it })
        return answer
    }

    private fun failure(outcome: Any?): Throwable? = Wf.n_2.a((outcome as Wf.n_2).a)

    @Test
    fun pickedImageIsResizedWhenOptionsArePending() {
        val original = File(context.cacheDir, "a.jpg").apply { writeText("x") }
        var resized: String? = "scaled.jpg"
        val delegate = Ff.l(object : Ff.l.b_2() {
            override fun a(path: String?, maxWidth: Double?, maxHeight: Double?, quality: Int) = resized.also { assertEquals(85, quality) }
        })
        val finished = ArrayList<String?>()
        delegate.D = Ff.l.d_2(Ff.p_2.g_2(100.0, null, 85.9)) { finished.add(it) }
        PigeonMessageHandler(delegate, 0).a(original.path)
        assertFalse(original.exists())

        original.writeText("x")
        resized = null
        delegate.D = Ff.l.d_2(Ff.p_2.g_2(100.0, null, 85.9)) { finished.add(it) }
        PigeonMessageHandler(delegate, 0).a(original.path)
        assertTrue(original.exists())

        delegate.D = Ff.l.d_2(null) { finished.add(it) }
        PigeonMessageHandler(delegate, 0).a(original.path)
        assertEquals(listOf("scaled.jpg", null, original.path), finished)
    }

    @Test
    fun visibleRegionNeedsTheMap() {
        val controller = Df.i()
        assertEquals("GoogleMap uninitialized", (send(controller, 2, null) as List<*>)[0])
        controller.f = G7.a_2().apply { projection = D.x_2(H7.d_2(I7.G_2(I7.G_2.Bounds(1.0, 2.0, 3.0, 4.0)))) }
        assertEquals(listOf(listOf(listOf(1.0, 2.0), listOf(3.0, 4.0))), send(controller, 2, null))
    }

    @Test
    fun tokenClearingRepliesOnceTheTaskSucceeds() {
        com.google.android.gms.auth.api.identity.AuthorizationClient.tokens.add("tok")
        assertEquals(listOf(null), send(Ef.t_2.a_2(context, Ef.t_2.b_2()), 3, listOf("tok")))
        assertFalse("tok" in com.google.android.gms.auth.api.identity.AuthorizationClient.tokens)
    }

    @Test
    fun preferencesStoreAStringListUnderThePrefix() {
        val prefs = context.getSharedPreferences("p", Context.MODE_PRIVATE)
        assertEquals(listOf(true), send(Kf.a_2(prefs), 5, arrayListOf("k", listOf("a", "b"))))
        assertTrue(prefs.getString("k", "")!!.startsWith("VGhpcyBpcyB0aGUgcHJlZml4IGZvciBhIGxpc3Qu"))
        assertEquals(listOf(Lf.b_2(context).b("Music")), send(Lf.b_2(context), 6, arrayListOf("Music")))
    }

    @Test
    fun webViewCallsApplyAndAnswer() {
        val webView = WebView(context)
        val cookies = CookieManager.getInstance()
        assertEquals(listOf(null), send(Unit, 8, listOf(cookies, webView, true)))

        val view = View(context)
        assertEquals(listOf(null), send(Unit, 10, listOf(view, 3L, 4L)))
        assertEquals(3 to 4, view.scrollX to view.scrollY)

        val client = Pf.K0_2.b_2()
        send(Unit, 11, listOf(client, true))
        assertTrue(client.g)

        send(Unit, 12, listOf(webView.settings, true))
        assertTrue(webView.settings.javaScriptCanOpenWindowsAutomatically)
        assertEquals(listOf(false), send(Unit, 13, listOf(webView)))
    }

    @Test
    fun permissionDenialAndItsErrorLists() {
        var denied = false
        fun request(error: Throwable?) = object : PermissionRequest() {
            override fun getOrigin() = null
            override fun getResources() = arrayOf<String>()
            override fun grant(resources: Array<out String>?) = Unit
            override fun deny() { error?.let { throw it }; denied = true }
        }
        assertEquals(listOf(null), send(Unit, 9, listOf(request(null))))
        assertTrue(denied)
        assertEquals(listOf("c", "m", "d"), send(Unit, 9, listOf(request(Pf.a_2("c", "m", "d")))))
        assertEquals("IllegalStateException", (send(Unit, 9, listOf(request(IllegalStateException("x")))) as List<*>)[0])
    }

    @Test
    fun textureResizeAnswersWithAMap() {
        val player = Rf.a_2()
        val producer = TextureRegistry.SurfaceProducer(1)
        player.d.put(1, producer)
        assertEquals(hashMapOf("result" to null), send(player, 15, arrayListOf(Ye.a_2.l(1, 640, 480))))
        assertEquals(640 to 480, producer.width to producer.height)
        assertEquals(hashMapOf("result" to null), send(player, 15, arrayListOf(Ye.a_2.l(9, 1, 1))))
        assertTrue((send(player, 15, arrayListOf(Ye.a_2.l(null, 1, 1))) as Map<*, *>).containsKey("error"))
    }

    @Test
    fun cameraCalls() {
        val pending = e0.w_2()
        val listener = yf.A1_2()
        assertEquals(listOf(pending), send(yf.i0_2(app.camera.CameraPluginRegistrar(io.flutter.embedding.engine.FlutterEngine.DartExecutor(), context)), 24, listOf(pending, listener)))
        assertEquals(listOf("start"), listener.events)

        assertEquals(listOf(yf.t1.CLOSEST_HIGHER), send(Unit, 26, listOf(a0.d_2(null, 2))))
        assertEquals(listOf(yf.t1.UNKNOWN), send(Unit, 26, listOf(a0.d_2(null, 9))))
    }

    @Test
    fun firebaseSignInAnswersWithTheUserOrTheError() {
        V8.x_2.b("app").accounts["a@b.c"] = "pw"
        val user = send(Unit, 99, arrayListOf(zf.n_2.a_2("app"), zf.n_2.w_2("a@b.c", "pw"), null)) as List<*>
        assertEquals(mapOf("email" to "a@b.c", "tenantId" to null), (user[0] as zf.n_2.z_2).a)
        val wrong = send(Unit, 99, arrayListOf(zf.n_2.a_2("app"), zf.n_2.w_2("a@b.c", "no"), null)) as List<*>
        assertEquals("unknown", wrong[0])
        val noApp = send(Unit, 99, arrayListOf(null, zf.n_2.w_2("a@b.c", "pw"), null)) as List<*>
        assertEquals("FirebaseApp is not initialized", noApp[1])
    }

    @Test
    fun collectedChallengeResultFinishesTheActivity() {
        val activity = Robolectric.buildActivity(
            IntentConfirmationChallengeActivity::class.java,
            IntentConfirmationChallengeActivity.createIntent(context, ChallengeArgs(PaymentIntent("pi", "pi_secret"), "pk")),
        ).setup().get()
        PigeonMessageHandler(activity, 0).collectChallenge(m_2("success", null))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(4639, shadowOf(activity).resultCode)
        @Suppress("DEPRECATION")
        assertEquals(d_2(0, "pi_secret", null), shadowOf(activity).resultIntent.getParcelableExtra<d_2>(
            "com.stripe.android.challenge.confirmation.IntentConfirmationChallengeActivityContract.extra_result"))
    }

    @Test
    fun completerIsHandedToTheFuture() {
        val future = X.q_2.a_2()
        val completer = W1.b_2.a_2<Any?>()
        assertEquals("SettableFuture hashCode: " + future.hashCode(), PigeonMessageHandler(future, 0).f(completer))
        assertSame(completer, future.p)
    }

    @Test
    fun newInstanceRepliesFailTheCallback() {
        val outcomes = ArrayList<Any?>()
        val callback = object : kg.l<Any?, Any?> { override fun invoke(p1: Any?): Any? = outcomes.add(p1) }
        PigeonMessageHandler(Pf.f_2(null, callback), 21).g(listOf(null))
        PigeonMessageHandler(Pf.f_2(null, callback), 21).g(listOf("c", "m", null))
        PigeonMessageHandler(Pf.u_2(null, callback), 0).g(null)
        assertEquals(2, outcomes.size)
        assertEquals("c", (failure(outcomes[0]) as yf.z_2).a)
        assertTrue((failure(outcomes[1]) as yf.z_2).b!!.contains("Recorder.pigeon_newInstance"))
        assertSame(callback, PigeonMessageHandler(callback, 12).callback)
    }

    @Test
    fun networkTypeFollowsTheActiveNetwork() {
        val manager = context.getSystemService(ConnectivityManager::class.java)!!
        val reporter = PigeonMessageHandler(Ya.D_2(manager), 16)
        fun network(type: Int, subtype: Int, connected: Boolean) = shadowOf(manager).setActiveNetworkInfo(
            ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, subtype, true, connected))
        network(0, 13, true)
        assertEquals("4g", reporter.get())
        network(0, 20, true)
        assertEquals("5g", reporter.get())
        network(1, 0, true)
        assertEquals("wifi", reporter.get())
        network(0, 13, false)
        assertNull(reporter.get())
        assertEquals("v", PigeonMessageHandler(object : kg.a_2<String> { override fun invoke() = "v" }, 0).get())
    }

    @Test
    fun listenerGetsThePlayerParameters() {
        var told: Any? = null
        val player = s3.H_2().apply { L = "params" }
        PigeonMessageHandler(player, 0).invoke(object : l3.y_2 { override fun D(value: Any?) { told = value } })
        assertEquals("params", told)
    }

    @Test
    fun taskCompletionsAnswer() {
        val source = TaskCompletionSource<Any?>()
        val done = TaskCompletionSource<Any?>().apply { setResult("token") }.task
        val failed = TaskCompletionSource<Any?>().apply { setException(zf.n_2.f_2("code", "bad", null)) }.task
        PigeonMessageHandler(q9.M_2.a_2(source), 17).onComplete(failed)
        assertTrue(source.task.isSuccessful)

        val answers = ArrayList<Any?>()
        PigeonMessageHandler(zf.z_2(ArrayList(), tf.a_2 { answers.add(it) }), 27).onComplete(done)
        PigeonMessageHandler(zf.z_2(ArrayList(), tf.a_2 { answers.add(it) }), 27).onComplete(failed)
        val signedIn = TaskCompletionSource<Any?>().apply { setResult(V8.f_2("user")) }.task
        PigeonMessageHandler(zf.S_2(ArrayList(), tf.a_2 { answers.add(it) }), 0).onComplete(signedIn)
        PigeonMessageHandler(zf.S_2(ArrayList(), tf.a_2 { answers.add(it) }), 0).onComplete(failed)
        assertEquals(listOf("token"), answers[0])
        assertEquals(listOf("code", "bad", null), answers[1])
        assertEquals("user", ((answers[2] as List<*>)[0] as zf.n_2.z_2).a)
        assertEquals(listOf("code", "bad", null), answers[3])
    }

    @Test
    fun saveFailureTellsTheReceiverInterruptedOrUnknown() {
        val types = ArrayList<String?>()
        val activity = Robolectric.buildActivity(HiddenActivity::class.java).get()
        activity.a = object : ResultReceiver(null) {
            override fun onReceiveResult(resultCode: Int, resultData: Bundle) { types.add(resultData.getString("EXCEPTION_TYPE")) }
        }
        PigeonMessageHandler(activity, 0).onFailure(com.google.android.gms.common.api.b_2(7, "network"))
        PigeonMessageHandler(activity, 0).onFailure(com.google.android.gms.common.api.b_2(16, "canceled"))
        PigeonMessageHandler(activity, 0).onFailure(IllegalStateException())
        assertEquals(listOf("CREATE_INTERRUPTED", "CREATE_UNKNOWN", "CREATE_UNKNOWN"), types)
    }
}
