/*
 * Checks that StarterArgsProvider returns the mode from the sheet contract arguments, not the
 * identifier.
 */
package injection.factories

import com.stripe.android.paymentsheet.PaymentSheetContract
import org.junit.Assert.assertEquals
import org.junit.Test

class StarterArgsProviderTest {
    @Test
    fun readsTheMode() {
        val provider = StarterArgsProvider(Hd.Z_2(), Xe.e_2.a(PaymentSheetContract.a_2("sheet-1", "setup")))
        assertEquals("setup", provider.get())
    }
}
