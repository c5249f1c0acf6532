/*
 * Calls ChannelHandler directly with hand-built targets and a kind number, and checks what each
 * pairing produces: a marker-click answer, a zoom state, a tapped camera point, an activity
 * result, routing of a postview image, replies to creation calls and plain function values. Each
 * test builds a fresh handler for every call, so no handler state carries over between assertions.
 * Only the target objects, such as the marker owner or the image node, are changed between calls,
 * and that choice decides which branch the next handler takes.
 */
package app.channel

import android.app.Activity
import android.graphics.PointF
import android.os.Bundle
import android.util.Range
import androidx.camera.core.ImageProxy
import com.google.android.gms.tasks.Tasks
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.function.Consumer
import android.webkit.WebView

@RunWith(RobolectricTestRunner::class)
class ChannelHandlerTest {
    /**
     * Robolectric application context, used only to build the camera registrar in registrar().
     */
    private val context = RuntimeEnvironment.getApplication()

    private fun send(kind: Int, target: Any?, message: Any?): Any? {
        // The reply lambda overwrites answer, so a surviving "no reply" means no reply was sent at
        // all, which keeps it distinct from a null reply.
        var answer: Any? = "no reply"
        ChannelHandler(target, kind).b(message, tf.a_2 { answer = it })
        return answer
    }

    /**
     * Builds a new registrar over a new Dart executor on every call.
     */
    private fun registrar() = app.camera.CameraPluginRegistrar(io.flutter.embedding.engine.FlutterEngine.DartExecutor(), context)

    @Test
    fun markerClickAsksTheCurrentHandlerForTheMarkersId() {
        val owner = w9.a_2()
        val marker = I7.o_2()
        // With "m1" registered for the marker, the answer is false at first, true after owner.q is
        // set to a predicate accepting "m1", and false again for a predicate rejecting everything.
        owner.j.b[marker] = Df.v_2("m1")
        assertFalse(ChannelHandler(owner, 0).C(marker))
        owner.q = w9.a_2.b_2 { it == "m1" }
        assertTrue(ChannelHandler(owner, 0).C(marker))
        owner.q = w9.a_2.b_2 { false }
        assertFalse(ChannelHandler(owner, 0).C(marker))
    }

    @Test
    fun zoomStateCarriesRatioBoundsAndLinearZoom() {
        // With range 1 to 4 and ratio 2, the linear zoom is (2 - 1) / (4 - 1) = 2/3, and the list
        // checks ratio 2, upper bound 4 and lower bound 1 in field order.
        val state = ChannelHandler(Range(1f, 4f), 0).apply_2(G.H0_2 { 2f }) as S.a_2
        assertEquals(listOf(2f, 4f, 1f), listOf(state.a, state.b, state.c))
        assertEquals(2f / 3f, state.d, 1e-5f)
    }

    @Test
    fun cameraCalls() {
        val factory = object : G.j0_2() {
            override fun a(x: Float, y: Float) = PointF(x / 100, y / 100)
        }
        // The factory divides by 100, so the message's 50.0 and 20.0 become 0.5 and 0.2, 0.3
        // passes through as the third value, and the built point is the first element of the reply
        // list.
        val point = (send(25, yf.f0_2(registrar()), listOf(factory, 50.0, 20.0, 0.3)) as List<*>)[0] as G.i0_2
        assertEquals(listOf(0.5f, 0.2f, 0.3f), listOf(point.a, point.b, point.c))
    }

    @Test
    fun dialogResultIsSetBeforeFinishing() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        ChannelHandler(X5.f_2(activity), 0).c(Bundle().apply { putString("post_id", "1") }, null)
        // -1 is Activity.RESULT_OK, and the bundle's post_id is copied into the result intent
        // before the activity finishes.
        assertEquals(-1, shadowOf(activity).resultCode)
        assertEquals("1", shadowOf(activity).resultIntent.getStringExtra("post_id"))
        assertTrue(activity.isFinishing)
        val failed = Robolectric.buildActivity(Activity::class.java).setup().get()
        // A null bundle with an error leaves the result code at 0, which is
        // Activity.RESULT_CANCELED.
        ChannelHandler(X5.f_2(failed), 0).c(null, r5.i("denied"))
        assertEquals(0, shadowOf(failed).resultCode)
    }

    @Test
    fun postviewImageGoesToTheRequestOrIsClosed() {
        var closed = false
        val image = object : ImageProxy { override fun close() { closed = true } }
        val taken = ArrayList<Any?>()
        val node = M.q_2().apply { e = M.q_2.b_2(Consumer { taken.add(it) }, Consumer { }) }
        val reader = object : N.t0_2 { override fun acquireLatestImage() = image }
        // Before node.a is set, the acquired image is closed rather than delivered, and once it is
        // set the same image goes to the first consumer, wrapped, instead.
        ChannelHandler(node, 0).d(reader)
        assertTrue(closed)
        node.a = M.q_2.a_2(1)
        ChannelHandler(node, 0).d(reader)
        assertSame(image, (taken.single() as M.h_2).b)
    }

    @Test
    fun newInstanceReplyGoesToTheCallback() {
        val outcomes = ArrayList<Any?>()
        val holder = Pf.r_2(object : Function1<Any?, Any?> { override fun invoke(p1: Any?): Any? = outcomes.add(p1) })
        // A one-element null list succeeds with Unit, a three-element list fails with its first
        // item as code, and a null message fails with code channel-error.
        ChannelHandler(holder, 0).g(listOf(null))
        assertSame(Unit, (outcomes.removeAt(0) as Wf.n_2).a)
        ChannelHandler(holder, 0).g(listOf("code", "message", null))
        ChannelHandler(holder, 0).g(null)
        val codes = outcomes.map { (Wf.n_2.a((it as Wf.n_2).a) as yf.z_2).a }
        assertEquals(listOf("code", "channel-error"), codes)
    }

    @Test
    fun getAndTransferFunction() {
        // A Function0 target makes get return whatever invoke returns.
        assertEquals("s", ChannelHandler(object : Function0<String> { override fun invoke() = "s" }, 0).get())
        // This seven-number function maps 4.0 to 2.0 and 0.5 to 0.25, as the assertions below
        // check.
        val transfer = ChannelHandler(f1.p_2(2.0, 1.0, 0.0, 2.0, 0.5, 0.0, 0.0), 0)
        assertEquals(2.0, transfer.j(4.0), 1e-9)
        assertEquals(0.25, transfer.j(0.5), 1e-9)
    }
}
