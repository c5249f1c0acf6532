/*
 * Checks that AutocompleteArgsProvider takes the country from the autocomplete contract arguments
 * and wraps it, leaving the key out of the result.
 */
package injection.factories

import com.stripe.android.paymentsheet.addresselement.AutocompleteContract
import com.stripe.android.paymentsheet.addresselement.x_2
import org.junit.Assert.assertEquals
import org.junit.Test

class AutocompleteArgsProviderTest {
    @Test
    fun wrapsTheCountry() {
        val provider = AutocompleteArgsProvider(Xe.e_2.a(AutocompleteContract.a_2("DE", "key")))
        assertEquals(x_2.c_2("DE"), provider.get())
    }
}
