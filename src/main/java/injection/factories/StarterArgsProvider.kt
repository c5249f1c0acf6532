/*
 * Returns field d of the payment sheet args held as a fixed instance.
 */
package injection.factories

import com.stripe.android.paymentsheet.PaymentSheetContract

class StarterArgsProvider(
    module: Hd.Z_2,
    val argsProvider: Xe.e_2<*>,
) : Xe.d_2<Any?> {

    override fun get(): Any? {
        val args = argsProvider.a as PaymentSheetContract.a_2
        return args.d
    }
}
