package app

import crypto.kdf.KeyDerivation
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.StandardMessageCodec
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Starts the app as its launcher does and prints what the engine was given. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @Test
    fun startAttachesTheRegistryAndHandlers() {
        val engine = Robolectric.buildActivity(MainActivity::class.java).setup().get().flutterEngine
        val registry = engine.platformViewRegistry
        println("MainActivity started")
        println("platform-view registry: ${registry.javaClass.name}, view factories: ${(registry as KeyDerivation).state}")
        println("message channels: " + engine.dartExecutor.handlers.keys.joinToString("\n  ", "\n  "))
        assertTrue(registry.state is HashMap<*, *>)

        var reply: Any? = null
        BasicMessageChannel(engine.dartExecutor, "dev.flutter.pigeon.webview_flutter_android.WebViewFeature.isFeatureSupported", StandardMessageCodec.INSTANCE)
            .send(listOf("VISUAL_STATE_CALLBACK")) { reply = it }
        assertTrue((reply as List<*>).single() is Boolean)
    }
}
