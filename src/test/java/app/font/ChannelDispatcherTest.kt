/*
 * Exercises ChannelDispatcher, whose behaviour is chosen by the delegate and the integer it is
 * built with. The tests cover channel replies, coded errors, camera image handling, reflection and
 * a numeric curve. Each test builds one dispatcher and checks only what can be observed: replies
 * sent, callbacks reached, values stored or exceptions thrown.
 */
package app.font

import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebView
import androidx.camera.core.ImageProxy
import io.flutter.plugin.common.BasicMessageChannel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.atomic.AtomicReference
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ChannelDispatcherTest {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * Returns whatever reply was sent before the call returned, or null if none was sent.
     */
    private fun call(delegate: Any?, mode: Int, message: Any?): Any? {
        var answer: Any? = null
        ChannelDispatcher(delegate, mode).b(message, tf.a_2(BasicMessageChannel.Reply { answer = it }))
        return answer
    }

    private fun failure(response: Any?): Throwable? = Wf.n_2.a((response as Wf.n_2).a)

    @Test
    fun sslErrorIsCancelledAndItsErrorsWrapped() {
        var cancelled = false
        // With mode 7, a cancel that completes normally gives a single null reply.
        assertEquals(listOf(null), call(null, 7, listOf(object : SslErrorHandler() { override fun cancel() { cancelled = true } })))
        assertTrue(cancelled)
        val pigeon = object : SslErrorHandler() { override fun cancel() { throw Pf.a_2("code", "msg", "details") } }
        // An error thrown with code, message and details is replied as that three-element list.
        assertEquals(listOf("code", "msg", "details"), call(null, 7, listOf(pigeon)))
        val other = call(null, 7, listOf(object : SslErrorHandler() { override fun cancel() { throw IllegalStateException("x") } })) as List<*>
        // Any other exception becomes its simple class name, then its toString, then a string that
        // starts with the cause and a stack trace.
        assertEquals(listOf("IllegalStateException", "java.lang.IllegalStateException: x"), other.take(2))
        assertTrue((other[2] as String).startsWith("Cause: null, Stacktrace: "))
    }

    @Test
    fun newInstanceRepliesReportErrors() {
        val failures = ArrayList<Any?>()
        // Mode 6 receives three replies, and the callback is expected to see exactly two failures,
        // with codes code and channel-error.
        val cookies = ChannelDispatcher(Pf.w_2 { failures.add(it) }, 6)
        cookies.g(listOf(null))
        cookies.g(listOf("code", "message", null))
        cookies.g(null)
        assertEquals(listOf("code", "channel-error"), failures.map { (failure(it) as Pf.a_2).a })

        val camera = ArrayList<Any?>()
        ChannelDispatcher(Pf.s_2 { camera.add(it) }, 24).g(listOf("code", "message", "d"))
        ChannelDispatcher(Pf.y_2 { camera.add(it) }, 28).g(42)
        // Mode 24 reports the three-element error list and mode 28 reports the non-list reply 42,
        // as failures with codes code and channel-error.
        assertEquals(listOf("code", "channel-error"), camera.map { (failure(it) as yf.z_2).a })

        // When built with a channel name string, a null reply throws an exception carrying
        // channel-error instead of calling back.
        assertEquals("channel-error", (runCatching { ChannelDispatcher(re.q0_2(), "channel").g(null) }.exceptionOrNull() as Df.z_2.a_2).code)
        // A null code in an error list is expected to throw NullPointerException.
        assertTrue(runCatching { ChannelDispatcher(Pf.s_2 { }, 24).g(listOf(null, "m", null)) }.exceptionOrNull() is NullPointerException)
    }

    @Test
    fun smallCallbacks() {
        // With a class array, an instance of a listed class is accepted and an unrelated View is
        // rejected.
        assertTrue(ChannelDispatcher(arrayOf<Class<*>>(WebView::class.java), 0).a(WebView(context)))
        assertTrue(!ChannelDispatcher(arrayOf<Class<*>>(WebView::class.java), 0).a(View(context)))

        val image = object : ImageProxy { override fun close() {} }
        val zsl = z.Z0_2()
        ChannelDispatcher(zsl, 0).d(object : N.t0_2 { override fun acquireLatestImage() = image })
        // The second source throws while acquiring its image, so only the first image is expected
        // to be stored.
        ChannelDispatcher(zsl, 0).d(object : N.t0_2 { override fun acquireLatestImage(): ImageProxy? = throw IllegalStateException() })
        assertEquals(listOf<ImageProxy>(image), zsl.c.images.toList())

        val scheduled = ArrayList<Any>()
        // The scheduler callback gets each listed item with attempt 1, in list order.
        ChannelDispatcher(P6.m_2({ listOf("a", "b") }, { c, attempt -> scheduled.add("$c$attempt") }), 0).e()
        assertEquals(listOf("a1", "b1"), scheduled)

        val slot = AtomicReference<Any?>()
        val completer = W1.b_2.a_2<Any?>()
        // The completer is stored in the atomic reference and a fixed label is returned.
        assertEquals("acquireInputBuffer", ChannelDispatcher(slot, 0).f(completer))
        assertSame(completer, slot.get())

        assertEquals("text", ChannelDispatcher(object : Function0<Any?> { override fun invoke() = "text" }, 0).get())

        val errors = ArrayList<l5.b_2>()
        ChannelDispatcher(l5.a_2 { errors.add(it) }, 0).onFailure(Exception())
        assertEquals(listOf(l5.b_2.errorWhileAcquiringPosition), errors)
    }

    @Test
    fun transferFunctionIsPiecewise() {
        val curve = ChannelDispatcher(f1.p_2(2.0, 1.0, 0.0, 0.5, 1.0, 0.0, 0.0), 0)
        // Both expected values are the square of the input: one above 1 and one below it.
        assertEquals(4.0, curve.j(2.0), 1e-9)
        assertEquals(0.25, curve.j(0.5), 1e-9)
    }

    class Made
    class Broken { init { throw IllegalStateException("boom") } }

    @Test
    fun constructorIsInvokedWithNoArgs() {
        // Calling the no-argument constructor gives a new instance. A throwing constructor's
        // exception is wrapped, so the message names the constructor and the cause keeps the
        // original message.
        assertTrue(ChannelDispatcher(Made::class.java.getConstructor(), 0).k() is Made)
        val error = runCatching { ChannelDispatcher(Broken::class.java.getConstructor(), 0).k() }.exceptionOrNull()!!
        assertEquals("boom", error.cause!!.message)
        assertTrue(error.message!!.contains("Broken()"))
    }
}
