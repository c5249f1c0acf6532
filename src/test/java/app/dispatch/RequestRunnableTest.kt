/*
 * Checks RequestRunnable with three codes. Code 8 should call each pair's response callback before
 * the callback held by the batch object. Code 7 should leave the operation's applied flag set.
 * Code 4 should report one surface result carrying code 3.
 */
package app.dispatch

import android.graphics.SurfaceTexture
import android.util.Pair
import android.view.Surface
import app.functions.ResultConsumer
import app.tasks2.SurfaceResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RequestRunnableTest {
    @Test
    fun graphResponsesComeBeforeBatchCallbacks() {
        val order = ArrayList<String>()
        val batch = com.facebook.i().apply { d.add(com.facebook.i.a_2 { order.add("batch") }) }
        val pairs = arrayListOf<Pair<*, *>>(Pair(com.facebook.f_2.b_2 { order.add("response ${it.a}") }, com.facebook.j_2("r")))
        RequestRunnable(8, pairs, batch).run()
        // The order list shows that the response callback, given the response value r, ran before
        // the batch callback.
        assertEquals(listOf("response r", "batch"), order)

        val op = androidx.fragment.app.N_2.c_2()
        RequestRunnable(7, androidx.fragment.app.d_2(), op).run()
        assertTrue(op.applied)
    }

    @Test
    fun surfaceResults() {
        val results = ArrayList<SurfaceResult>()
        RequestRunnable(4, ResultConsumer { results.add(it) }, Surface(SurfaceTexture(0))).run()
        assertEquals(3, results.single().code)
    }
}
