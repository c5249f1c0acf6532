/*
 * Replays a ProgressLambda and checks that the single ViewState node it records carries the given
 * state.
 */
package shoppay

import org.junit.Assert.assertEquals
import org.junit.Test
import viewstate.ViewState

class ProgressLambdaTest {
    @Test
    fun otherKindsRenderTheViewState() {
        val state = ViewState(listOf("Bank"))
        assertEquals(state, replay(ProgressLambda(state, 0, 1)).find("ViewState").single().props["state"])
    }
}
