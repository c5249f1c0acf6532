package app.callbacks

import android.webkit.WebView
import io.flutter.embedding.engine.FlutterEngine
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PigeonRegistrarTest {
    @Test
    fun codecIsMadeOnceAndSendsObjectsThroughTheInstanceManager() {
        val registrar = WebViewFlutterApi(FlutterEngine.DartExecutor(), RuntimeEnvironment.getApplication())
        val codec = registrar.getCodec()
        assertSame(codec, registrar.getCodec())
        val webView = WebView(RuntimeEnvironment.getApplication())
        val decoded = codec.decodeMessage(codec.encodeMessage(listOf(webView, "url", 3L))) as List<*>
        assertEquals(listOf(webView, "url", 3L), decoded)
        assertSame(webView, decoded[0])
        assertSame(registrar.channelHandler, registrar.instanceManager)
        assertTrue(registrar.instanceManager.containsInstance(webView))
        assertEquals(65536L, registrar.instanceManager.getIdentifierForStrongReference(webView))
    }
}
