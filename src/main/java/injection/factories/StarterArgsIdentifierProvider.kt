/*
 * Reads field c of the payment sheet args from a fixed instance, passes it to l0_2.r and returns
 * it unchanged.
 */
package injection.factories

import A0.l0_2
import com.stripe.android.paymentsheet.PaymentSheetContract

class StarterArgsIdentifierProvider(
    module: Hd.Z_2,
    val argsProvider: Xe.e_2<*>,
) : Xe.d_2<Any?> {

    override fun get(): Any? {
        val args = argsProvider.a as PaymentSheetContract.a_2
        var key = args.c
        l0_2.r(key)
        return key
    }
}
