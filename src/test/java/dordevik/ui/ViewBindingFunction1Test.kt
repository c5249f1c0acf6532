package dordevik.ui

import android.os.Bundle
import com.stripe.android.financialconnections.model.FinancialConnectionsSessionManifest.Pane
import com.stripe.android.networking.PaymentAnalyticsRequestFactory
import com.stripe.android.networking.a_2
import com.stripe.android.paymentsheet.ui.PrimaryButton
import holders.StateHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ViewBindingFunction1Test {
    private fun state(value: Any?) = object : runtime.State<Any?> { override val value = value }

    @Test
    fun initializerStartsFromTheReferrerPane() {
        val holder = StateHolder()
        ViewBindingFunction1(0, Bundle().apply { putString("referrer", "consent") }, holder)(null)
        assertEquals(DordeVikState(pane = Pane.CONSENT), holder.provider().state.value)
        ViewBindingFunction1(0, Bundle().apply { putString("referrer", "unknown") }, holder)(null)
        assertNull((holder.provider().state.value as DordeVikState).pane)
        ViewBindingFunction1(0, null, holder)(null)
        assertEquals(DordeVikState(), holder.provider().state.value)
    }

    @Test
    fun retrievingPaymentMethodsFiresItsEvent() {
        val requests = ArrayList<Ya.AnalyticsRequest>()
        val factory = PaymentAnalyticsRequestFactory(RuntimeEnvironment.getApplication(), { "pk" }, emptySet())
        ViewBindingFunction1(1, a_2(object : Ya.c_2 { override fun a(request: Ya.AnalyticsRequest) { requests.add(request) } }, factory), setOf("CustomerSheet"))(null)
        assertEquals("stripe_android.retrieve_payment_methods", requests.single().eventName)
        assertEquals(listOf("CustomerSheet"), requests.single().params["product_usage"])
    }

    @Test
    fun buttonGetsTheCurrentUiState() {
        val button = PrimaryButton(RuntimeEnvironment.getApplication())
        ViewBindingFunction1(2, state(button), state(PrimaryButton.b_2("Pay", true)))(null)
        assertEquals(PrimaryButton.b_2("Pay", true), button.state)
        ViewBindingFunction1(2, state(null), state(PrimaryButton.b_2("Pay", false)))(null)
        assertEquals(PrimaryButton.b_2("Pay", true), button.state)
    }
}
