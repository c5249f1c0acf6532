/*
 * Covers several roles of PigeonMessageHandler: answering a permission denial, finishing a payment
 * challenge activity, attaching a completer to a future, reporting creation replies, classifying
 * the active network, completing task sources and telling a credential receiver why a save failed.
 * send passes a message and captures the single reply. failure unwraps a recorded outcome into its
 * exception, or null for a success. Handlers are built for each call, so state lives only in the
 * targets and the recorders.
 */
package app.channel.handlers

import Ca.m_2
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Bundle
import android.os.Looper
import android.os.ResultReceiver
import android.util.Rational
import android.webkit.PermissionRequest
import androidx.credentials.playservices.HiddenActivity
import com.google.android.gms.tasks.TaskCompletionSource
import com.stripe.android.challenge.confirmation.IntentConfirmationChallengeActivity
import com.stripe.android.challenge.confirmation.d_2
import com.stripe.android.model.PaymentIntent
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
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebView
import io.flutter.view.TextureRegistry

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
    fun permissionDenialAndItsErrorLists() {
        var denied = false
        // deny either throws the given error or records the denial, so one factory drives both the
        // success path and the error paths.
        fun request(error: Throwable?) = object : PermissionRequest() {
            override fun getOrigin() = null
            override fun getResources() = arrayOf<String>()
            override fun grant(resources: Array<out String>?) = Unit
            override fun deny() { error?.let { throw it }; denied = true }
        }
        assertEquals(listOf(null), send(Unit, 9, listOf(request(null))))
        assertTrue(denied)
        // A thrown error carrying code, message and details replies as that three-item list, while
        // any other exception replies with its simple class name first.
        assertEquals(listOf("c", "m", "d"), send(Unit, 9, listOf(request(Pf.a_2("c", "m", "d")))))
        assertEquals("IllegalStateException", (send(Unit, 9, listOf(request(IllegalStateException("x")))) as List<*>)[0])
    }

    @Test
    fun collectedChallengeResultFinishesTheActivity() {
        val activity = Robolectric.buildActivity(
            IntentConfirmationChallengeActivity::class.java,
            IntentConfirmationChallengeActivity.createIntent(context, ChallengeArgs(PaymentIntent("pi", "pi_secret"), "pk")),
        ).setup().get()
        PigeonMessageHandler(activity, 0).collectChallenge(m_2("success", null))
        // Runs any work the call queued on the main looper, so the result is set before it is
        // read.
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
        // The returned label is the fixed prefix plus the future's hashCode, and afterwards the
        // future holds that same completer object.
        assertEquals("SettableFuture hashCode: " + future.hashCode(), PigeonMessageHandler(future, 0).f(completer))
        assertSame(completer, future.p)
    }

    @Test
    fun newInstanceRepliesFailTheCallback() {
        val outcomes = ArrayList<Any?>()
        val callback = object : Function1<Any?, Any?> { override fun invoke(p1: Any?): Any? = outcomes.add(p1) }
        // The null-list success records nothing, so only the error list and the null message add
        // outcomes.
        PigeonMessageHandler(Pf.f_2(null, callback), 21).g(listOf(null))
        PigeonMessageHandler(Pf.f_2(null, callback), 21).g(listOf("c", "m", null))
        PigeonMessageHandler(Pf.u_2(null, callback), 0).g(null)
        assertEquals(2, outcomes.size)
        assertEquals("c", (failure(outcomes[0]) as yf.z_2).a)
        assertTrue((failure(outcomes[1]) as yf.z_2).b!!.contains("Recorder.pigeon_newInstance"))
        // With kind 12, the handler exposes the callback it was given, by identity.
        assertSame(callback, PigeonMessageHandler(callback, 12).callback)
    }

    @Test
    fun networkTypeFollowsTheActiveNetwork() {
        val manager = context.getSystemService(ConnectivityManager::class.java)!!
        val reporter = PigeonMessageHandler(Ya.D_2(manager), 16)
        // Types 0 and 1 are TYPE_MOBILE and TYPE_WIFI, and mobile subtypes 13 and 20 are the LTE
        // and NR network types, read as "4g" and "5g".
        fun network(type: Int, subtype: Int, connected: Boolean) = shadowOf(manager).setActiveNetworkInfo(
            ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, subtype, true, connected))
        network(0, 13, true)
        assertEquals("4g", reporter.get())
        network(0, 20, true)
        assertEquals("5g", reporter.get())
        network(1, 0, true)
        assertEquals("wifi", reporter.get())
        // A network that is not connected yields null whatever its type.
        network(0, 13, false)
        assertNull(reporter.get())
        assertEquals("v", PigeonMessageHandler(object : Function0<String> { override fun invoke() = "v" }, 0).get())
    }

    @Test
    fun taskCompletionsAnswer() {
        val source = TaskCompletionSource<Any?>()
        val failed = TaskCompletionSource<Any?>().apply { setException(zf.n_2.f_2("code", "bad", null)) }.task
        // Even a task that failed with an error completes the source successfully, so the failure
        // does not reach the source.
        PigeonMessageHandler(q9.M_2.a_2(source), 17).onComplete(failed)
        assertTrue(source.task.isSuccessful)
    }

    @Test
    fun saveFailureTellsTheReceiverInterruptedOrUnknown() {
        val types = ArrayList<String?>()
        val activity = Robolectric.buildActivity(HiddenActivity::class.java).get()
        activity.a = object : ResultReceiver(null) {
            override fun onReceiveResult(resultCode: Int, resultData: Bundle) { types.add(resultData.getString("EXCEPTION_TYPE")) }
        }
        // Status 7 reports CREATE_INTERRUPTED, while status 16 and any non-API exception both
        // report CREATE_UNKNOWN, unlike the sign-in mapping, where 16 meant no credentials.
        PigeonMessageHandler(activity, 0).onFailure(com.google.android.gms.common.api.b_2(7, "network"))
        PigeonMessageHandler(activity, 0).onFailure(com.google.android.gms.common.api.b_2(16, "canceled"))
        PigeonMessageHandler(activity, 0).onFailure(IllegalStateException())
        assertEquals(listOf("CREATE_INTERRUPTED", "CREATE_UNKNOWN", "CREATE_UNKNOWN"), types)
    }
}
