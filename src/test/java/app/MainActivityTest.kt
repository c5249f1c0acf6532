/*
 * Boots the app under Robolectric through the Dart harness and prints, for reading, the
 * platform-view factory names, the manifest's activities and every channel with a handler. Only
 * the two feature queries at the end are asserted, so the printout can change without failing the
 * test.
 */
package app

import crypto.kdf.KeyDerivation
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Starts the app as its launcher does and prints what the engine was given. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @Test
    fun startAttachesTheRegistryAndHandlers() {
        val dart = Dart()
        val registry = dart.engine.platformViewRegistry as KeyDerivation
        println("MainActivity started")
        println("view factories: " + (registry.state as Map<*, *>).keys.joinToString("\n  ", "\n  "))
        val activities = dart.activity.packageManager.getPackageInfo(dart.activity.packageName, android.content.pm.PackageManager.GET_ACTIVITIES).activities!!
        println("activities: " + activities.joinToString("\n  ", "\n  ") { it.name })
        println("message channels and streams: " + dart.engine.dartExecutor.handlers.keys.joinToString("\n  ", "\n  "))
        // A reply comes back as a one-element list holding the answer, and a feature name the
        // plug-in doesn't know gives false rather than an error.
        assertEquals(listOf(true), dart.call("dev.flutter.pigeon.webview_flutter_android.WebViewFeature.isFeatureSupported", "VISUAL_STATE_CALLBACK"))
        assertEquals(listOf(false), dart.call("dev.flutter.pigeon.webview_flutter_android.WebViewFeature.isFeatureSupported", "NO_SUCH_FEATURE"))
    }
}
