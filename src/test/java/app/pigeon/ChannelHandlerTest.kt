/*
 * Exercises ChannelHandler, which chooses its behaviour from its target and integer kind. It
 * invokes WebView geolocation callbacks, replies with certificate names and fails the callbacks of
 * Dart calls on errors. It also writes caption samples from SEI data and covers small roles:
 * resetting a job runner, storing completions, returning a supplied value and creating instances
 * by reflection.
 */
package app.pigeon

import android.location.*
import android.util.Range
import android.webkit.*
import androidx.lifecycle.*
import app.callbacks.*
import app.camera.*
import app.cameracore.*
import app.cameraprovider.*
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
import app.auth.*
import app.authorization.*
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ChannelHandlerTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Messenger shared by the WebView Flutter API objects built below.
     */
    private val messenger = FlutterEngine.DartExecutor()

    private fun ask(target: Any?, kind: Int, message: Any? = null): Any? {
        var answer: Any? = null
        // Captures a synchronous reply; answer stays null otherwise, so here a null reply and no
        // reply look the same.
        ChannelHandler(target, kind).onMessage(message) { answer = it }
        return answer
    }

    @Test
    fun geolocationCallbackIsInvokedAndItsErrorsAreWrapped() {
        val api = GeolocationCallbackApi(WebViewFlutterApi(messenger, context))
        val calls = ArrayList<Any>()
        // Kind 8 calls the callback with the origin, allow and retain values taken from the
        // message, then replies with a single null.
        assertEquals(listOf(null), ask(api, 8, listOf(GeolocationPermissions.Callback { o, a, r -> calls.addAll(listOf(o, a, r)) }, "o", true, false)))
        assertEquals(listOf("o", true, false), calls)
        val pigeon = GeolocationPermissions.Callback { _, _, _ -> throw PigeonError("code", "msg", "details") }
        // A PigeonError thrown by the callback is replied as its code, message and details.
        assertEquals(listOf("code", "msg", "details"), ask(api, 8, listOf(pigeon, "o", true, true)))
    }

    @Test
    fun distinguishedNameRepliesItsName() {
        @Suppress("DEPRECATION")
        val certificate = android.net.http.SslCertificate("CN=host", "CN=ca", "", "")
        // Kind 9 replies with the distinguished name's uName in a one-element list.
        val answer = ask(app.callbacks.DistinguishedNameApi(WebViewFlutterApi(messenger, context)), 9, listOf(certificate.issuedTo))
        assertEquals(listOf(certificate.issuedTo.uName), answer)
    }

    @Test
    fun newInstanceRepliesFailTheCallbackOnErrorOrUnreachableChannel() {
        // Kinds 7 and 12 fail with PigeonError, and kinds 22 and 17 with CameraFlutterError. Three
        // replies give exactly two results, so the null first element adds none.
        for ((kind, errorType) in listOf(7 to PigeonError::class.java, 12 to PigeonError::class.java, 22 to CameraFlutterError::class.java, 17 to CameraFlutterError::class.java)) {
            val results = ArrayList<Result<*>>()
            val handler = ChannelHandler(AssetManagerReply { results += Result.failure<Any>(Wf.n_2.a((it as Wf.n_2).a)!!) }, kind)
            handler.reply(listOf(null))
            handler.reply(listOf("code", "message", null))
            handler.reply(null)
            assertEquals(2, results.size)
            assertTrue(errorType.isInstance(results[0].exceptionOrNull()))
            assertEquals("message", results[0].exceptionOrNull()!!.message)
            // A null reply is reported as a failure to reach the channel.
            assertTrue(results[1].exceptionOrNull()!!.message!!.startsWith("Unable to establish connection on channel"))
        }
    }

    @Test
    fun dispatchWritesTheCaptionsOfAnSeiMessage() {
        val samples = ArrayList<Pair<Long, List<Byte>>>()
        val sei = byteArrayOf(4, 16, 0xB5.toByte(), 0, 49, 'G'.code.toByte(), 'A'.code.toByte(), '9'.code.toByte(), '4'.code.toByte(), 3, 0x42, -1, 1, 2, 3, 4, 5, 6)
        ChannelHandler(OutputSet(listOf(SampleOutput { t, d -> samples += t to d.toList() })), 0).dispatch(7L, ParsableBytes(sei))
        // Only the six trailing bytes are expected to reach the sample output, stamped with time
        // 7.
        assertEquals(listOf(7L to listOf<Byte>(1, 2, 3, 4, 5, 6)), samples)
    }

    @Test
    fun smallRolesDoTheirWork() {
        var reset = false
        // With a JobRunner, the call resets it and returns null.
        assertEquals(null, ChannelHandler(JobRunner { reset = true }, 0).release())
        assertTrue(reset)
        val completion = AtomicReference<FutureBridge.Completion?>()
        val given = object : FutureBridge.Completion {}
        // The given completion is stored in the reference and a fixed label is returned.
        assertEquals("Terminate InputBuffer", ChannelHandler(completion, 0).onTerminate(given))
        assertSame(given, completion.get())
        assertEquals("token", ChannelHandler({ "token" }, 0).get())
    }

    abstract class Abstract

    @Test
    fun newInstanceAllocatesWithoutAConstructorOrNamesTheType() {
        // An instance of PlayerController is produced. An abstract class cannot be instantiated,
        // and the RuntimeException message names it.
        assertTrue(ChannelHandler(PlayerController::class.java, 0).newInstance() is PlayerController)
        val error = runCatching { ChannelHandler(Abstract::class.java, 0).newInstance() }.exceptionOrNull()!!
        assertTrue(error is RuntimeException && error.message!!.startsWith("Unable to create instance of class app.pigeon.ChannelHandlerTest\$Abstract."))
    }
}
