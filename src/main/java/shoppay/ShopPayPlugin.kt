package shoppay

import payments.PaymentContext
import plugin.Configuration

/**
 * The ShopPay plug-in of a configuration: what its screen shows.
 */
class ShopPayPlugin(val configuration: Configuration, val context: PaymentContext) {
    var mode: ScreenMode = ScreenMode.GUEST
    var hasAppWall: Boolean = false

    companion object Factory {
        @JvmStatic
        fun create(configuration: Configuration, context: PaymentContext): ShopPayPlugin =
            ShopPayPlugin(configuration, context)
    }
}
