package app.callbacks

import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.BasicMessageChannel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class FeatureSupportApiTest {
    @Test
    fun answersIsFeatureSupportedUntilSetUpWithoutAnApi() {
        val messenger = FlutterEngine.DartExecutor()
        val api = WebViewFeatureApi(WebViewFlutterApi(messenger, RuntimeEnvironment.getApplication()))
        FeatureSupportApi.setUp(messenger, api)
        val channel = BasicMessageChannel<Any?>(messenger, "dev.flutter.pigeon.webview_flutter_android.WebViewFeature.isFeatureSupported", api.pigeonRegistrar.getCodec())
        val replies = ArrayList<Any?>()
        channel.send(listOf("VISUAL_STATE_CALLBACK")) { replies += it }
        channel.send(listOf("NO_SUCH_FEATURE")) { replies += it }
        FeatureSupportApi.setUp(messenger, null)
        channel.send(listOf("VISUAL_STATE_CALLBACK")) { replies += it }
        assertEquals(listOf(listOf(true), listOf(false), null), replies)
    }
}
