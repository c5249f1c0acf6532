package eldelia

import com.stripe.android.financialconnections.model.u_2
import com.stripe.android.financialconnections.presentation.Async
import forms.FormFieldEntry
import org.junit.Assert.assertEquals
import org.junit.Test
import shopping.ShoppingDetailsState

class ActionHandlerTest {
    @Test
    fun payloadReducerReplacesOnlyThePayload() {
        val effect = EldeLiaContentState.ViewEffect.OpenUrl("https://example.com/terms")
        val payload = Async.a_3(EldeLiaContentState.Payload(u_2("Consent", "terms")))
        val state = ActionHandler(0, 0)(EldeLiaContentState(viewEffect = effect), payload)
        assertEquals(EldeLiaContentState(payload = payload, viewEffect = effect), state)
    }

    @Test
    fun checkboxEntryAndShoppingState() {
        assertEquals(FormFieldEntry("terms", true), ActionHandler(1, 0)(true, "terms"))
        assertEquals(ShoppingDetailsState(Async.Loading), ActionHandler(3, 0)(ShoppingDetailsState(), Async.Loading))
    }

    @Test
    fun secondaryConstructorComposesTheStaticContent() {
        val root = L0.j_2().compose { ActionHandler(5)(it, 0) }
        assertEquals(1, root.find("ProgressIndicator").size)
    }
}
