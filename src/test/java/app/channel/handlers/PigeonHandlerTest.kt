/*
 * Runs PigeonHandler with several delegates and kind numbers. The message tests cover a
 * shared-preference lookup, a certificate date, a map-shaped reply and creation callbacks for five
 * API names. Other tests directly call the entry point that fits the delegate: future chaining,
 * function application, collection construction, success forwarding and text writing. Each send
 * call builds one handler and records its single reply.
 */
package app.channel.handlers

import android.app.Activity
import android.location.Location
import android.net.http.SslCertificate
import androidx.credentials.playservices.CredentialProviderPlayServicesImpl
import cameraproxies.CameraError
import com.google.common.util.concurrent.Futures
import hostapi.MessageHost
import hostmessages.HostMessages
import imagepicker.PickerMessages
import imagepicker.PickerPlugin
import org.apache.tika.sax.SafeContentHandler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import providers.ValueProvider
import sessions.Stage
import webviewapi.CallbackBox
import java.util.Date
import java.util.EnumSet
import java.util.concurrent.TimeUnit
import android.webkit.ValueCallback
import android.webkit.WebStorage
import android.webkit.WebView
import assetkeys.AssetKeyResolver
import assetlookup.AssetLookupApi
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.Qualified
import com.google.firebase.messaging.FirebaseMessaging
import io.flutter.embedding.engine.FlutterEngine
import playback.PlaybackSnapshot
import webviewapi.ProxyClientApi

@RunWith(RobolectricTestRunner::class)
class PigeonHandlerTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Never read directly, but reflection takes its generic type EnumSet<TimeUnit> from it for the
     * construction test.
     */
    private val enumSetField: EnumSet<TimeUnit>? = null

    private fun send(delegate: Any?, kind: Int, message: Any?): Any? {
        var answer: Any? = "no reply"
        PigeonHandler(delegate, kind).onMessage(message) { answer = it }
        return answer
    }

    @Test
    fun preferenceLookup() {
        // commit writes synchronously, so the value is stored before the lookup runs.
        context.getSharedPreferences("p", 0).edit().putString("k", "v").commit()
        // The message gives the key and the preference file, and the reply wraps the stored
        // string.
        assertEquals(listOf("v"), send(Kf.e_2(context), 3, listOf("k", Kf.h_2("p"))))
    }

    @Test
    fun certificateStartIsAnsweredInMilliseconds() {
        @Suppress("DEPRECATION")
        val certificate = SslCertificate("to", "by", Date(5000), Date(9000))
        // A not-before Date of 5000 ms comes back as the Long 5000, in milliseconds and not
        // seconds.
        assertEquals(listOf(5000L), send(null, 8, listOf(certificate)))
    }

    @Test
    fun mapReplyHostAnswersResultOrError() {
        val host = MessageHost()
        assertEquals(hashMapOf("result" to 1L), send(host, 13, arrayListOf(HostMessages.Payload(mapOf("id" to 1)))))
        // A null payload is answered as an error entry mentioning messageArg instead of being
        // thrown.
        assertTrue((send(host, 13, arrayListOf(null)) as Map<*, *>)["error"].toString().contains("messageArg unexpectedly null"))
    }

    @Test
    fun newInstanceRepliesFailTheCallbackOnErrorOrNoChannel() {
        // Maps each kind to the API name that its channel-error message must contain.
        val names = mapOf(6 to "AndroidMessage", 7 to "FileChooserParams", 24 to "CaptureRequestKey", 28 to "Recording", 1 to "UseCase")
        for ((kind, name) in names) {
            val outcomes = ArrayList<Any?>()
            val box = CallbackBox { r: Any? -> outcomes.add(r) }
            PigeonHandler(box, kind).reply(listOf(null))
            PigeonHandler(box, kind).reply(listOf("code", "message", null))
            PigeonHandler(box, kind).reply(null)
            // Only the error reply and the null message produce outcomes, hence size 2, and the
            // first error is a CameraError or a WebViewError depending on kind.
            val errors = outcomes.map { Wf.n_2.a((it as Wf.n_2).a) }
            assertEquals(2, errors.size)
            val first = errors[0]!!
            assertEquals("code", if (first is CameraError) first.code else (first as webview.WebViewError).code)
            assertTrue(errors[1]!!.message!!.contains("$name.pigeon_newInstance"))
        }
    }

    @Test
    fun futuresCallbacksAndFactories() {
        val next = Futures.immediateFuture("next")
        // apply takes the Stage held by an already finished future and returns the future inside
        // it, checked by identity.
        assertSame(next, PigeonHandler(Futures.immediateFuture(Stage(next)), 14).apply(null))
        assertSame(next, PigeonHandler({ _: Any? -> next }, 0).apply("in"))

        // Built from the declared generic type, the result is an empty EnumSet that accepts
        // TimeUnit values, while the raw EnumSet class throws the shaded library's exception type.
        val set = PigeonHandler(javaClass.getDeclaredField("enumSetField").genericType, 0).construct() as EnumSet<*>
        assertTrue(set.isEmpty())
        set as EnumSet<TimeUnit>
        set.add(TimeUnit.SECONDS)
        val raw = runCatching { PigeonHandler(EnumSet::class.java, 0).construct() }.exceptionOrNull()
        assertTrue(raw is com.nimbusds.jose.shaded.gson.p_2)

        val results = ArrayList<Any?>()
        // onSuccess passes its value through unchanged to both callback shapes.
        PigeonHandler(CredentialProviderPlayServicesImpl.c { results.add(it) }, 0).onSuccess("available")
        PigeonHandler({ r: Any? -> results.add(r) }, 1).onSuccess("done")
        assertEquals(listOf("available", "done"), results)

        val handler = SafeContentHandler()
        // Offset 6 and length 5 in "hello world" select "world", and that is all the handler
        // receives.
        PigeonHandler(handler, 0).write("hello world".toCharArray(), 6, 5)
        assertEquals("world", handler.text.toString())
    }
}

