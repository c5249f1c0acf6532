package shoppay

import android.os.Bundle
import androidx.compose.ui.d_2
import androidx.compose.ui.platform.LocalContext
import events.PluginEvent
import payments.PaymentContext
import plugin.Configuration
import runtime.Node

/**
 * The ShopPay activity: it builds its plug-in through ShopPayInitializer and shows the ShopPay
 * screen for it.
 */
class ShopPayActivity : ShopPayBaseActivity<Unit>() {
    val composer = L0.j_2()
    var plugin: ShopPayPlugin? = null
        private set

    /** What the screen shows. */
    var screen: Node? = null
        private set

    override fun createConfig(): Configuration = Configuration { event ->
        if (event is PluginEvent.Created) plugin = event.plugin as ShopPayPlugin
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ShopPayInitializer(createConfig(), PaymentContext(this)).invoke()
        val shown = plugin ?: return
        composer.hostLocals[LocalContext] = this
        screen = composer.compose { ScreenComponents.Screen(shown, d_2, it, 0) }
    }
}
