/*
 * Checks the handlers-package ChannelHandler on two paths: a permission grant sent as a message,
 * and creation replies delivered to recording callbacks. send captures the single reply through
 * the lambda it hands over, and it keeps "no reply" if none arrives.
 */
package app.channel.handlers

import android.net.Uri
import android.webkit.PermissionRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebSettings
import android.webkit.WebView
import io.flutter.embedding.engine.renderer.FlutterRenderer
import java.util.concurrent.Executor

@RunWith(RobolectricTestRunner::class)
class ChannelHandlerTest {
    private val context = RuntimeEnvironment.getApplication()

    private fun send(kind: Int, target: Any, message: Any?): Any? {
        var answer: Any? = "no reply"
        ChannelHandler(target, kind).b(message, tf.a_2 { answer = it })
        return answer
    }

    /**
     * Outcomes are appended in call order, so list positions match the order of the calls.
     */
    private fun recorder(outcomes: MutableList<Any?>) = object : Function1<Any?, Any?> {
        override fun invoke(p1: Any?): Any? = outcomes.add(p1)
    }

    @Test
    fun permissionIsGranted() {
        var granted: List<String>? = null
        val request = object : PermissionRequest() {
            override fun getOrigin(): Uri = Uri.EMPTY
            override fun getResources() = arrayOf<String>()
            override fun grant(resources: Array<String>) { granted = resources.toList() }
            override fun deny() {}
        }
        // The message holds the request followed by the resource list, the reply is a one-element
        // null list, and grant receives exactly the listed names.
        assertEquals(listOf(null), send(8, Any(), listOf(request, listOf("camera"))))
        assertEquals(listOf("camera"), granted)
    }

    @Test
    fun newInstanceRepliesFailTheCallbackOnError() {
        val outcomes = ArrayList<Any?>()
        // The null-list success records nothing, which leaves two failures: code "e" from the
        // error list, then channel-error for a message that is not a list.
        ChannelHandler(Pf.v_2(recorder(outcomes)), 19).g(listOf(null))
        ChannelHandler(Pf.v_2(recorder(outcomes)), 19).g(listOf("e", "m", null))
        ChannelHandler(Pf.r_2(recorder(outcomes)), 0).g("not a list")
        val codes = outcomes.map { (Wf.n_2.a((it as Wf.n_2).a) as yf.z_2).a }
        assertEquals(listOf("e", "channel-error"), codes)
    }
}
