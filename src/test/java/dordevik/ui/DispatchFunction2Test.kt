/*
 * Checks two behaviours of DispatchFunction2, each picked by the integer passed with its receiver.
 * With 4 it composes the given embedded form, so its text shows up in the composed tree. With 3 it
 * turns a list of payment methods into displayed rows.
 */
package dordevik.ui

import com.stripe.android.paymentelement.embedded.form.i
import mapping.ConverterArgs
import mapping.DisplayedPaymentMethod
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import paymentmethods.PaymentMethodItem

@RunWith(RobolectricTestRunner::class)
class DispatchFunction2Test {
    @Test
    fun embeddedFormShowsItsReceiver() {
        assertEquals(listOf("Card form"), L0.j_2().compose { DispatchFunction2(i.a_2("Card form"), 4)(it, 0) }.texts())
    }

    @Test
    fun mapsEachPaymentMethodAgainstTheCurrentId() {
        val card = PaymentMethodItem("pm_1", "Visa")
        val bankAccount = PaymentMethodItem("pm_2", "Bank")
        @Suppress("UNCHECKED_CAST")
        val rows = DispatchFunction2(ConverterArgs("config", "context"), 3)(listOf(card, bankAccount), "pm_2") as List<DisplayedPaymentMethod>
        assertEquals(listOf(false, true), rows.map { it.isCurrent })
        assertEquals("config", rows[0].displayConfig)
        // An empty list with null arguments and no current id gives an empty list.
        assertEquals(emptyList<Any>(), DispatchFunction2(ConverterArgs(null, null), 3)(emptyList<Any>(), null))
    }
}
