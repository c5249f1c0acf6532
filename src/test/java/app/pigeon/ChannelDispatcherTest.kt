/*
 * Exercises ChannelDispatcher, which takes its role from the target and integer kind it is built
 * with. The roles are replying to message-channel calls and completing the callbacks of Dart
 * calls. Others store release completers, build EnumMaps from a generic type, and apply a colour
 * transfer function. The rest write characters to a content handler and register observers. The
 * ask helper captures one synchronous reply.
 */
package app.pigeon

import android.graphics.*
import android.os.*
import android.webkit.*
import app.callbacks.*
import app.cameracore.*
import app.camerastate.*
import app.camerax.*
import app.futures.*
import app.location.*
import app.media.*
import app.messages.*
import app.messaging.*
import app.pathprovider.*
import app.prefs.*
import app.receiver.*
import app.state.*
import app.tasks2.*
import app.video.*
import camera.zoom.*
import com.google.android.gms.tasks.*
import com.nimbusds.jose.shaded.gson.*
import io.flutter.embedding.engine.*
import java.io.*
import java.lang.reflect.*
import java.util.*
import java.util.concurrent.*
import kotlin.jvm.internal.*
import org.apache.tika.sax.*
import org.junit.Test
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import com.google.firebase.*

@RunWith(RobolectricTestRunner::class)
class ChannelDispatcherTest {
    private val context = RuntimeEnvironment.getApplication()

    private fun ask(target: Any?, kind: Int, message: Any? = null): Any? {
        // Starts as none, so a test can tell a null reply apart from no reply at all.
        var answer: Any? = "none"
        ChannelDispatcher(target, kind).onMessage(message, ReplySink { answer = it })
        return answer
    }

    @Test
    fun messageReceiverRepliesWithAResultOrAnErrorMap() {
        val got = ArrayList<Messages.Payload>()
        val payload = Messages.Payload(mapOf("a" to 1))
        // Kind 14 passes the first list element to the receiver and replies with a map whose
        // result is null.
        assertEquals(mapOf("result" to null), ask(MessageReceiver { got += it }, 14, arrayListOf(payload)))
        assertEquals(listOf(payload), got)
        // A null element leads to a reply whose error map has the code NullPointerException.
        val error = (ask(MessageReceiver { }, 14, arrayListOf(null)) as Map<*, *>)["error"] as Map<*, *>
        assertEquals("NullPointerException", error["code"])
    }

    @Test
    fun repliesToDartCallsCompleteTheirCallback() {
        // Kinds 6, 23, 25 and 30 handle replies the same way but use different error types. The
        // first recorded outcome must be that kind's error type, and the second must carry
        // channel-error.
        for ((kind, errorType) in listOf(6 to app.callbacks.PigeonError::class.java, 23 to CameraFlutterError::class.java, 25 to CameraFlutterError::class.java, 30 to CameraFlutterError::class.java)) {
            val results = ArrayList<Result<*>>()
            val dispatcher = ChannelDispatcher(AssetManagerReply { results += Result.failure<Any>(Wf.n_2.a((it as Wf.n_2).a)!!) }, kind)
            dispatcher.onReply(listOf(null))
            dispatcher.onReply(listOf("code", "message", null))
            dispatcher.onReply(null)
            assertTrue(errorType.isInstance(results[0].exceptionOrNull()))
            assertEquals("channel-error", (results[1].exceptionOrNull() as? app.callbacks.PigeonError)?.code ?: (results[1].exceptionOrNull() as CameraFlutterError).code)
        }
    }

    @Test
    fun releaseStoresTheCompleterOnce() {
        val completer = object : FutureBridge.Completer {}
        val registry = CameraRegistry(context.getSystemService(android.hardware.camera2.CameraManager::class.java)!!, Executor { it.run() })
        // Kind 5 stores the completer on the registry and returns a fixed tag.
        assertEquals("CameraRepository-deinit", ChannelDispatcher(registry, 5).onRelease(completer))
        assertSame(completer, registry.deinitCompleter)
        val session = CameraSession()
        assertEquals("Release[camera=$session]", ChannelDispatcher(session, 0).onRelease(completer))
        // A second release on the same session is expected to throw IllegalStateException, so its
        // completer is set only once.
        assertTrue(runCatching { ChannelDispatcher(session, 0).onRelease(completer) }.exceptionOrNull() is IllegalStateException)
    }

    enum class Color { RED }

    @Test
    fun enumMapIsBuiltForAParameterizedTypeOnly() {
        // The field's generic type carries the enum key type the map needs. The raw EnumMap class
        // has no key type, and building from it throws.
        val type = ChannelDispatcherTest::class.java.getDeclaredField("mapType").genericType
        assertTrue(ChannelDispatcher(type, 0).construct() is EnumMap<*, *>)
        assertTrue(runCatching { ChannelDispatcher(EnumMap::class.java, 0).construct() }.exceptionOrNull() is p_2)
    }

    // Declared only so its generic type can be read through reflection.
    @JvmField val mapType: EnumMap<Color, String>? = null

    @Test
    fun smallRolesDoTheirWork() {
        val events = ArrayList<Any>()
        val srgb = ColorSpace.get(ColorSpace.Named.SRGB) as ColorSpace.Rgb
        // With an RGB colour space, the result must exactly match the colour space's own oetf at
        // the same input.
        assertEquals(srgb.oetf.applyAsDouble(0.5), ChannelDispatcher(srgb, 0).transform(0.5), 0.0)
        val handler = SafeContentHandler()
        // Writes two characters starting at offset 1, so bc is appended to the handler's text.
        ChannelDispatcher(handler, 0).write("abcd".toCharArray(), 1, 2)
        assertEquals("bc", handler.text.toString())
    }

    @Test
    fun mergeCacheAddsTheCallbackToTheObservers() {
        // The callback is a two-argument Lambda that also implements PairCallback, and mergeCache
        // is expected to append it to the shared observers list.
        val callback = object : Lambda<Any?>(2), app.functions.PairCallback { override fun invoke(first: Any?, second: Any?): Any? = null }
        ChannelDispatcher(callback).mergeCache()
        assertSame(callback, ObserverRegistry.observers.last())
    }
}
