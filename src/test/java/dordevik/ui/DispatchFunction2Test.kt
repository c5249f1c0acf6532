package dordevik.ui

import com.stripe.android.financialconnections.model.r_2
import com.stripe.android.financialconnections.presentation.Async
import com.stripe.android.paymentelement.embedded.form.i
import mapping.ConverterArgs
import mapping.DisplayedPaymentMethod
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import paymentmethods.PaymentMethodItem
import state.ScreenState

class DispatchFunction2Test {
    private val bank = r_2("ins_1", "First Bank")

    private fun texts(function: DispatchFunction2) = L0.j_2().compose { function(it, 0) }.texts()

    @Test
    fun createSessionKeepsTheIdOnlyWhileLoading() {
        val loading = DispatchFunction2(bank, 0)(DordeVikState(), Async.Loading) as DordeVikState
        assertEquals("ins_1", loading.institutionId)
        val done = DispatchFunction2(bank, 0)(loading, Async.a_3(Unit)) as DordeVikState
        assertNull(done.institutionId)
        assertEquals(Async.a_3(Unit), done.createSessionForInstitution)
    }

    @Test
    fun composableKindsShowTheirReceiver() {
        assertEquals(listOf("Banks", "First Bank"), texts(DispatchFunction2(ScreenState("Banks", listOf(bank)), 1)))
        assertEquals(listOf("offline"), texts(DispatchFunction2(IllegalStateException("offline"), 0, 2)))
        assertEquals(listOf("Card form"), texts(DispatchFunction2(i.a_2("Card form"), 4)))
    }

    @Test
    fun mapsEachPaymentMethodAgainstTheCurrentId() {
        val card = PaymentMethodItem("pm_1", "Visa")
        val bankAccount = PaymentMethodItem("pm_2", "Bank")
        @Suppress("UNCHECKED_CAST")
        val rows = DispatchFunction2(ConverterArgs("config", "context"), 3)(listOf(card, bankAccount), "pm_2") as List<DisplayedPaymentMethod>
        assertEquals(listOf(false, true), rows.map { it.isCurrent })
        assertEquals("config", rows[0].displayConfig)
        assertEquals(emptyList<Any>(), DispatchFunction2(ConverterArgs(null, null), 3)(emptyList<Any>(), null))
    }
}
