/*
 * Covers three ConsentCallbacks kinds. Kind 2 fires an analytics request for payment method
 * creation, kind 3 handles a dropdown pick, and kind 5 fills a lazy item list with a header and
 * one row per entry. Each test records what the callbacks produce in plain lists and checks those
 * lists.
 */
package eldelia

import com.stripe.android.financialconnections.model.F_2
import com.stripe.android.financialconnections.model.p_2
import com.stripe.android.networking.PaymentAnalyticsRequestFactory
import dropdown.DropdownItem
import lazylists.ItemListScope
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import params.MethodCreationParams

@RunWith(RobolectricTestRunner::class)
class ConsentCallbacksTest {
    @Test
    fun paymentMethodCreationFiresItsEvent() {
        val requests = ArrayList<Ya.AnalyticsRequest>()
        // Captures each analytics request instead of sending it, so the single request and its
        // params can be inspected.
        val executor = object : Ya.c_2 { override fun a(request: Ya.AnalyticsRequest) { requests.add(request) } }
        val factory = PaymentAnalyticsRequestFactory(RuntimeEnvironment.getApplication(), { "pk" }, emptySet())
        ConsentCallbacks(2, com.stripe.android.networking.a_2(executor, factory), MethodCreationParams("card", setOf("PaymentSheet")))(Unit)
        assertEquals("stripe_android.payment_method_creation", requests.single().eventName)
        assertEquals("card", requests.single().params["source_type"])
        assertEquals(listOf("PaymentSheet"), requests.single().params["product_usage"])
    }

    @Test
    fun dropdownPickClosesTheMenuAndHandsOnTheItem() {
        val expanded = Bg.f_2.v(true, L0.p1_2.b)
        val picked = ArrayList<DropdownItem>()
        val item = DropdownItem("US", "United States")
        // Picking an item sets the expanded flag to false and forwards the item to the lambda.
        ConsentCallbacks(3, { it: DropdownItem -> picked.add(it); Unit }, expanded)(item)
        assertFalse(expanded.value)
        assertEquals(listOf(item), picked)
    }

    @Test
    fun paneListHasAHeaderAndARowPerEntry() {
        val entries = listOf(p_2("a", "Account A"), p_2("b", "Account B"))
        val clicked = ArrayList<p_2>()
        val scope = ItemListScope()
        ConsentCallbacks(5, F_2(F_2.a_2(entries), "Choose accounts"), { it: p_2 -> clicked.add(it); Unit })(scope)
        // Two entries give three list items: the title header first, then one row per entry in
        // order.
        assertEquals(3, scope.entries.size)
        val root = L0.j_2().compose { composer -> scope.entries.forEach { it.content(null, composer, 0) } }
        assertEquals(listOf("Choose accounts", "Account A", "Account B"), root.texts())
        root.click("Account B")
        assertEquals(listOf(entries[1]), clicked)
        // Entry rows declare the entry class name as their content type.
        assertEquals(p_2::class.java.name, scope.entries[1].contentType)

        val empty = ItemListScope()
        ConsentCallbacks(5, F_2(F_2.a_2(emptyList()), "None"), { _: p_2 -> })(empty)
        // With no entries, only the header is added.
        assertEquals(1, empty.entries.size)
    }
}
