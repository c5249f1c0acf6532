package shoppay

import events.PluginEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import payments.PaymentContext
import plugin.Configuration

@RunWith(RobolectricTestRunner::class)
class ShopPayInitializerTest {
    @Test
    fun buildsThePluginAndEmitsCreated() {
        val events = mutableListOf<PluginEvent>()
        val configuration = Configuration { events.add(it) }
        val context = PaymentContext(RuntimeEnvironment.getApplication())
        ShopPayInitializer(configuration, context).invoke()
        val plugin = (events.single() as PluginEvent.Created).plugin as ShopPayPlugin
        assertSame(configuration, plugin.configuration)
        assertSame(context, plugin.context)
        assertEquals(ScreenMode.GUEST, plugin.mode)
    }
}
