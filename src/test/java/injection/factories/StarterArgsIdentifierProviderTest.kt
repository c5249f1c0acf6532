/*
 * Checks that StarterArgsIdentifierProvider returns the identifier from the sheet contract
 * arguments. When the identifier is null, it throws NullPointerException rather than returning
 * null.
 */
package injection.factories

import com.stripe.android.paymentsheet.PaymentSheetContract
import org.junit.Assert.assertEquals
import org.junit.Test

class StarterArgsIdentifierProviderTest {
    @Test
    fun readsTheIdentifier() {
        val provider = StarterArgsIdentifierProvider(Hd.Z_2(), Xe.e_2.a(PaymentSheetContract.a_2("sheet-1", null)))
        assertEquals("sheet-1", provider.get())
    }

    @Test(expected = NullPointerException::class)
    fun missingIdentifierFails() {
        StarterArgsIdentifierProvider(Hd.Z_2(), Xe.e_2.a(PaymentSheetContract.a_2(null, null))).get()
    }
}
