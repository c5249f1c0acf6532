package shoppay

import androidx.compose.ui.d_2
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import payments.PaymentContext
import plugin.Configuration

@RunWith(RobolectricTestRunner::class)
class ScreenLambdaTest {
    @Test
    fun replaysTheScreenForThePluginsMode() {
        val context = RuntimeEnvironment.getApplication()
        val plugin = ShopPayPlugin(Configuration {}, PaymentContext(context))
        plugin.mode = ScreenMode.AUTHENTICATED
        val root = replay(ScreenLambda(plugin, d_2, 0), context)
        assertEquals(listOf("Pay now"), root.texts())
        assertEquals("ShopPay, signed in", root.find("Icon").single().props["contentDescription"])
    }
}
