/*
 * Checks that ActionHandler kind 3 returns a shopping details state carrying the new async
 * payload, here Loading.
 */
package eldelia

import com.stripe.android.financialconnections.presentation.Async
import org.junit.Assert.assertEquals
import org.junit.Test
import shopping.ShoppingDetailsState

class ActionHandlerTest {
    @Test
    fun shoppingStateTakesTheNewPayload() {
        assertEquals(ShoppingDetailsState(Async.Loading), ActionHandler(3, 0)(ShoppingDetailsState(), Async.Loading))
    }
}
