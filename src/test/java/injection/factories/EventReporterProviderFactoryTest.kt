/*
 * Checks EventReporterProviderFactory ids 0 to 3. Id 0 passes the reporter back unchanged, id 1
 * reads the current state from the view model, and id 2 gives null. Id 3 builds an interactor from
 * the model's fields.
 */
package injection.factories

import com.stripe.android.paymentelement.embedded.manage.j_2
import com.stripe.android.paymentsheet.t_2
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test

class EventReporterProviderFactoryTest {
    @Test
    fun idsReadTheReporterStateAndLookup() {
        val reporter = Bd.d_2(Ya.m_2(Qa.c_2.a_2.b, Dispatchers.IO), Ya.d_2(emptySet()), Dispatchers.IO)
        assertSame(reporter, EventReporterProviderFactory(Xe.e_2.a(reporter), 0).get())
        val viewModel = t_2()
        // A proxy intent that answers null to every call is enough to build the state, since the
        // test only checks identity.
        val state = Mc.h_2(java.lang.reflect.Proxy.newProxyInstance(javaClass.classLoader, arrayOf(com.stripe.android.model.StripeIntent::class.java)) { _, _, _ -> null } as com.stripe.android.model.StripeIntent)
        viewModel.E.value = state
        assertSame(state, EventReporterProviderFactory(Xe.e_2.a(viewModel), 1).get())
        assertNull(EventReporterProviderFactory(Xe.e_2.a("id"), 2).get())
    }

    @Test
    fun interactorGetsEachFieldInItsPlace() {
        val model = j_2("methods", "remove", j_2.Selection(), "sheet", Dispatchers.IO, "selected", "label", "errors")
        val interactor = EventReporterProviderFactory(Xe.e_2.a(model), 3).get() as zd.Z_2
        assertEquals("methods", interactor.paymentMethods)
        assertEquals("errors", interactor.errors)
        assertEquals("selected", interactor.selectedItem)
        assertEquals("label", interactor.label)
        assertEquals("remove", interactor.removeMode)
        assertEquals("sheet", interactor.sheetState)
        // The interactor shares the model's selection state, so a selection set through it changes
        // the model. Removals are forwarded to the model's removed list, and the interactor starts
        // out not editing.
        assertSame(model.c.b, interactor.selection)
        @Suppress("UNCHECKED_CAST")
        (interactor.setSelection as (Any?) -> Unit).invoke("card")
        assertEquals("card", model.c.b.value)
        @Suppress("UNCHECKED_CAST")
        (interactor.onRemoved as (Any?) -> Unit).invoke("pm_1")
        assertEquals(listOf("pm_1"), model.removed)
        assertFalse(interactor.isEditing)
    }
}
