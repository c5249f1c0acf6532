package shoppay

import input.InputSource
import params.SetupParams

/**
 * A payment setup: its input source, its parameters and the payment method types it offers.
 */
data class PaymentSetup(
    val source: InputSource,
    val params: SetupParams,
    val paymentMethodTypes: List<*>,
) {
    companion object {
        @JvmStatic
        fun create(source: InputSource, params: SetupParams, paymentMethodTypes: List<*>): PaymentSetup =
            PaymentSetup(source, params, paymentMethodTypes)
    }
}
