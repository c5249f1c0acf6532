package shoppay

import address.AddressResult
import com.stripe.android.shoppay.ShopPayActivityContract
import layout.TriggerState
import payments.PaymentContext
import plugin.Configuration

/**
 * The ShopPay plug-in of a configuration: what its screen shows.
 */
class ShopPayPlugin(val configuration: Configuration, val context: PaymentContext) {
    var mode: ScreenMode = ScreenMode.GUEST
    var hasAppWall: Boolean = false

    /** What the sheet pays for, from its launch arguments. */
    lateinit var args: ShopPayActivityContract.Args

    /** The shipping address on file, until the user removes it. */
    var address: AddressResult? = null

    /** Why the sheet cannot pay, shown as its error state; null when it can. */
    var failure: String? = null
    var showFullErrors = false

    /** The header's menu of delivery options, and the form's submit. */
    val menu = TriggerState()
    val submit = TriggerState()

    /** What the sheet's controls ask of the activity that shows it. */
    lateinit var host: Host

    interface Host {
        fun back()

        fun confirm()

        /** Shows the sheet again after its state changed. */
        fun refresh()
    }

    companion object Factory {
        @JvmStatic
        fun create(configuration: Configuration, context: PaymentContext): ShopPayPlugin =
            ShopPayPlugin(configuration, context)
    }
}
