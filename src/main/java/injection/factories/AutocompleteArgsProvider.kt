/*
 * Reads the autocomplete contract args from a fixed instance and passes their field b to x_2.c_2.
 */
package injection.factories

import com.stripe.android.paymentsheet.addresselement.AutocompleteContract

class AutocompleteArgsProvider(
    val argsProvider: Xe.e_2<*>,
) : Xe.d_2<Any?> {

    override fun get(): Any? {
        val args = argsProvider.a as AutocompleteContract.a_2
        return com.stripe.android.paymentsheet.addresselement.x_2.c_2(args.b)
    }
}
