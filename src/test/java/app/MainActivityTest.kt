package app

import crypto.kdf.KeyDerivation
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
    }
}
