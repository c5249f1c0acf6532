/*
 * Exercises ChannelMessageHandler under Robolectric, so real Android classes such as
 * SharedPreferences, ColorSpace and LiveData are available. Every check builds a handler from a
 * target object and an integer kind, then calls the one method that pairing serves. It reads the
 * outcome through a reply callback, a recording MethodResult or the target's own state. The ask
 * helper and the Calls recorder turn callback-style replies into plain values that assertEquals
 * can compare in order.
 */
package app.pigeon

import android.graphics.*
import android.hardware.camera2.*
import android.util.Range
import android.util.Size
import android.webkit.*
import androidx.lifecycle.*
import app.callbacks.*
import app.camera.*
import app.camera2.*
import app.camerax.*
import app.camerax.CameraFlutterError
import app.extractor.*
import app.futures.*
import app.host.*
import app.media.*
import app.messaging.*
import app.pathprovider.*
import app.payments.*
import app.player.*
import app.prefs.*
import app.signin.*
import app.stripe.*
import app.tasks2.*
import app.video.*
import io.flutter.embedding.engine.*
import io.flutter.view.*
import java.util.concurrent.*
import org.junit.Test
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import androidx.credentials.playservices.*
import com.google.firebase.*
import org.junit.Assert.assertFalse

@RunWith(RobolectricTestRunner::class)
class ChannelMessageHandlerTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * JUnit makes a new test instance for each method, so a lifecycleOwner set on this registrar
     * in one test does not carry into another.
     */
    private val camera = CameraPluginRegistrar(FlutterEngine.DartExecutor(), context)

    /**
     * answer starts as the sentinel "none", so a test can tell a handler that never called back
     * from one that replied null.
     */
    private fun ask(target: Any?, kind: Int, message: Any? = null): Any? {
        var answer: Any? = "none"
        ChannelMessageHandler(target, kind).onMessage(message) { answer = it }
        return answer
    }

    /**
     * Records success values as they are and errors as a three-element list of code, message and
     * details, so one list shows both kinds of outcome in call order.
     */
    private class Calls : MethodResult {
        val got = ArrayList<Any?>()
        override fun success(result: Any?) { got.add(result) }
        override fun error(code: String, message: String?, details: Any?) { got.add(listOf(code, message, details)) }
    }

    @Test
    fun liveDataIsObservedOnlyWithALifecycleOwner() {
        val wrapper = LiveDataProxyApi.LiveDataWrapper(MutableLiveData<Any?>().apply { value = "z" }, ObservedDataType.ZOOM_STATE)
        val seen = ArrayList<Any?>()
        val observer = Observer<Any?> { seen += it }
        // Without a lifecycle owner the reply is an error list whose first element names the
        // exception type.
        assertEquals("IllegalStateException", (ask(LiveDataProxyApi(camera), 23, listOf(wrapper, observer)) as List<*>)[0])
        camera.lifecycleOwner = object : LifecycleOwner { override val lifecycle = Lifecycle() }
        // Once an owner is set, the reply is a one-element list holding null, which is the success
        // form.
        assertEquals(listOf(null), ask(LiveDataProxyApi(camera), 23, listOf(wrapper, observer)))
        // The observer has received the "z" that the LiveData already held.
        assertEquals(listOf("z"), seen)
    }

    @Test
    fun repliesToDartCallsCompleteTheirCallback() {
        // Kinds 8 and 12 expect app.callbacks.PigeonError, and kind 3 expects CameraFlutterError,
        // as the first recorded failure; the second recorded failure must carry the
        // channel-connection message.
        for ((kind, errorType) in listOf(8 to app.callbacks.PigeonError::class.java, 12 to app.callbacks.PigeonError::class.java, 3 to CameraFlutterError::class.java)) {
            val results = ArrayList<Result<*>>()
            val handler = ChannelMessageHandler(AssetManagerReply { results += Result.failure<Any>(Wf.n_2.a((it as Wf.n_2).a)!!) }, kind)
            handler.reply(listOf(null))
            handler.reply(listOf("code", "message", null))
            handler.reply(null)
            assertTrue(errorType.isInstance(results[0].exceptionOrNull()))
            assertTrue(results[1].exceptionOrNull()!!.message!!.startsWith("Unable to establish connection on channel"))
        }
        // With no callback, the failure is thrown to the messenger.
        val named = ChannelMessageHandler("channel", 2)
        // A one-element reply is a success and throws nothing.
        named.handleReply(listOf(null))
        // A three-element reply is raised with its first element as the code; a null reply gets
        // the fixed code "channel-error".
        assertEquals("code", (runCatching { named.handleReply(listOf("code", "message", null)) }.exceptionOrNull() as Df.z_2.a_2).code)
        assertEquals("channel-error", (runCatching { named.handleReply(null) }.exceptionOrNull() as Df.z_2.a_2).code)
    }

    @Test
    fun paymentConfigurationIsLoadedOnceFromPreferences() {
        // PaymentConfiguration.instance is static, so it is cleared first to make get() read
        // preferences rather than a value an earlier test left behind.
        PaymentConfiguration.instance = null
        val holder = PaymentModule.ContextHolder(context)
        // With no publishable key stored, get() fails with IllegalStateException.
        assertTrue(runCatching { ChannelMessageHandler(holder, 0).get() }.exceptionOrNull() is IllegalStateException)
        // commit() writes synchronously, so the key is visible to the next get().
        PaymentConfiguration.Store(context).prefs.edit().putString("key_publishable_key", "pk").commit()
        val loaded = ChannelMessageHandler(holder, 0).get() as PaymentConfiguration
        // No stripeAccountId was stored, so it loads as null.
        assertEquals("pk" to null, loaded.publishableKey to loaded.stripeAccountId)
        // A second handler returns the very same object, so the configuration is loaded once and
        // then reused.
        assertSame(loaded, ChannelMessageHandler(holder, 0).get())
    }

    @Test
    fun smallRolesDoTheirWork() {
        val calls = Calls()
        val stream = StreamHandle()
        // attachStream passes the stream on as a success. onFailure reports an error with the
        // fixed code "clearAuthorizationToken failed" and the exception's message. Both land in
        // calls.got in that order.
        ChannelMessageHandler(PendingCall(PendingResult(calls)), 0).attachStream(stream)
        ChannelMessageHandler(PendingResult(calls), 0).onFailure(Exception("gone"))
        assertEquals(listOf(stream, listOf("clearAuthorizationToken failed", "gone", null)), calls.got)
        val events = ArrayList<Any?>()
        val srgb = ColorSpace.get(ColorSpace.Named.SRGB) as ColorSpace.Rgb
        // A delta of 0.0 requires applyEotf to match the color space's own transfer function
        // exactly, here at 0.5.
        assertEquals(srgb.eotf.applyAsDouble(0.5), ChannelMessageHandler(srgb, 0).applyEotf(0.5), 0.0)
        val samples = ArrayList<ByteArray>()
        val sei = byteArrayOf(4, 12, 0xB5.toByte(), 0, 47, 3, 0, 0x41, -1, 7, 8, 9, 5, 1)
        // The reader gets a single SampleOutput, and the test expects forwardTimestamp to write
        // exactly one sample to it.
        ChannelMessageHandler(SeiPayloadReader(listOf(SampleOutput { _, d -> samples += d })), 0).forwardTimestamp(1L, ParsableBytes(sei))
        assertEquals(listOf(7, 8, 9), samples.single().map { it.toInt() })
    }
}
