/*
 * Exercises ChannelHandler2 against framework and library targets: CVC entry on a card widget, a
 * certificate reply, a map-shaped reply, creation callbacks, sign-in task results and credential
 * failures. Each case builds a handler from a target and a kind. It then either sends a message
 * through send, which captures the single reply, or calls a callback method such as onComplete or
 * onFailure directly. Results are read back from recording lambdas, result receivers, shadow logs
 * or the targets' own fields.
 */
package app.channel.handlers

import android.app.Activity
import android.content.Context
import android.net.http.SslCertificate
import android.os.Bundle
import android.os.ResultReceiver
import androidx.credentials.playservices.HiddenActivity
import app.browser.BrowserCloseApi
import app.callbacks.PigeonError
import app.callbacks.SslErrorFailureLogger
import app.callbacks.WebStorageHolder
import app.font.MultiTypeHolder
import app.messaging.MethodResult
import app.pigeonmessages.PigeonMessages
import app.prefs.SharedPreferencesBackend
import app.prefs.SharedPreferencesPigeonOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Tasks
import com.stripe.android.model.CardBrand
import com.stripe.android.view.CardMultilineWidget
import imagepicker.PickerMessages
import imagepicker.PickerPlugin
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog
import java.util.concurrent.atomic.AtomicBoolean
import android.view.View
import android.webkit.WebView
import app.auth.AuthMessages
import app.auth.CodeCheckCallback
import app.callbacks.InstanceManager
import app.callbacks.OverScrollMode
import app.callbacks.WebViewFlutterApi
import app.media.StreamMetadata
import app.player.PlaybackSnapshot
import app.playerevents.PlaybackListener
import app.signin.CodeCheckResult
import app.signin.CodeInfo
import app.signin.EmailChangeInfo
import app.videoplayer.VideoPlayerApi
import app.callbacks.WebResourceErrorCompatFailureLogger

@RunWith(RobolectricTestRunner::class)
class ChannelHandler2Test {
    private val context: Context = RuntimeEnvironment.getApplication()

    private fun send(kind: Int, target: Any?, message: Any?): Any? {
        var answer: Any? = "no reply"
        // The reply lambda stores the answer, so "no reply" remaining means onMessage never
        // replied.
        ChannelHandler2(target, kind).onMessage(message) { answer = it }
        return answer
    }

    /**
     * Replies here are lists whose payload sits at index 0.
     */
    private fun firstOf(answer: Any?) = (answer as List<*>)[0]

    @Test
    fun cvcFieldCompletesOnlyAtTheBrandsLength() {
        val widget = CardMultilineWidget(context)
        var completed = 0
        widget.G = CardMultilineWidget.CvcCompleteListener { completed++ }
        // The explicit brand is Visa and the implicit brand is AmericanExpress, and with these
        // three digits the completion listener stays unfired and the error icon stays on, so the
        // implicit brand sets the expected length here.
        widget.b.brand = CardBrand.Visa
        widget.b.implicitBrand = CardBrand.AmericanExpress
        widget.Q = true
        widget.e.setShouldShowError(true)
        ChannelHandler2(widget, 0).a("123")
        assertEquals(0 to true, completed to widget.c.shouldShowErrorIcon)
        assertFalse(widget.e.shouldShowError)
        // With the implicit brand cleared to Unknown, Visa's three-digit length applies, so "123"
        // completes once and runs exactly one validation.
        widget.b.implicitBrand = CardBrand.Unknown
        ChannelHandler2(widget, 0).a("123")
        assertEquals(1 to 1, completed to widget.validations)
    }

    @Test
    fun certificateIssuedToIsAnswered() {
        // The dates are empty strings because only the issued-to name is read back, and the CN of
        // "CN=to" appears as cName "to".
        val issuedTo = firstOf(send(10, null, listOf(SslCertificate("CN=to", "CN=by", "", ""))))
        assertEquals("to", (issuedTo as SslCertificate.DName).cName)
    }

    @Test
    fun mapReplyHoldsResultOrError() {
        val flag = AtomicBoolean()
        // A present message sets the flag and replies with a map holding a null result, while a
        // null argument replies with a map holding an error key instead of throwing.
        assertEquals(hashMapOf("result" to null), send(16, MultiTypeHolder(flag, 0), arrayListOf(PigeonMessages.MessageData(true))))
        assertTrue(flag.get())
        assertTrue((send(16, MultiTypeHolder(flag, 0), arrayListOf(null)) as Map<*, *>).containsKey("error"))
    }

    @Test
    fun newInstanceRepliesFailTheCallbackOnError() {
        val outcomes = ArrayList<Any?>()
        val callback = object : Function1<Any?, Any?> { override fun invoke(p1: Any?): Any? = outcomes.add(p1) }
        // The one-element null list records nothing here, so failures[0] comes from the
        // three-element reply with code "c", and the null message becomes a failure naming
        // WebStorage.pigeon_newInstance.
        ChannelHandler2(WebStorageHolder(callback), 13).reply(listOf(null))
        ChannelHandler2(WebStorageHolder(callback), 13).reply(listOf("c", "m", null))
        ChannelHandler2(WebStorageHolder(callback), 13).reply(null)
        // A PigeonMessageHandler target with kind 12 passes the error list's code "d" on in the
        // same way.
        ChannelHandler2(PigeonMessageHandler(callback, 0), 12).reply(listOf("d", "m", null))
        val failures = outcomes.map { Wf.n_2.a((it as Wf.n_2).a) }
        assertEquals("c", (failures[0] as PigeonError).code)
        assertTrue(failures[1]!!.message!!.contains("WebStorage.pigeon_newInstance"))
        assertEquals("d", (failures[2] as PigeonError).code)
        // With no callback in this target, the error's message "m" is logged exactly once as a
        // throwable under tag FocusMeteringActionBuilder.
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
        // A successful task's value goes to success, an ApiException goes to error with its status
        // code as a string, and any other exception goes to error with "-1".
        ChannelHandler2(result, 3).onComplete(Tasks.forResult<Any?>("account"))
        ChannelHandler2(result, 3).onComplete(Tasks.forException(ApiException(12501, "cancelled")))
        ChannelHandler2(result, 3).onComplete(Tasks.forException(IllegalStateException()))
        assertEquals(listOf("account", "12501", "-1"), calls)
    }

    @Test
    fun oneTapFailureTellsTheReceiverItsType() {
        val types = ArrayList<String?>()
        val activity = Robolectric.buildActivity(HiddenActivity::class.java).get()
        activity.a = object : ResultReceiver(null) {
            override fun onReceiveResult(resultCode: Int, resultData: Bundle) { types.add(resultData.getString("EXCEPTION_TYPE")) }
        }
        // Status 7 reports GET_INTERRUPTED, while status 16 and any non-API exception both report
        // GET_NO_CREDENTIALS, read from the EXCEPTION_TYPE bundle entry.
        ChannelHandler2(activity, 0).onFailure(ApiException(7, "network"))
        ChannelHandler2(activity, 0).onFailure(ApiException(16, "canceled"))
        ChannelHandler2(activity, 0).onFailure(RuntimeException())
        assertEquals(listOf("GET_INTERRUPTED", "GET_NO_CREDENTIALS", "GET_NO_CREDENTIALS"), types)
    }
}
