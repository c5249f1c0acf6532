package shoppay

import org.junit.Assert.assertEquals
import org.junit.Test
import viewstate.ViewState

class ProgressLambdaTest {
    @Test
    fun kindZeroShowsProgressOnlyWhileLoading() {
        assertEquals(1, replay(ProgressLambda(ScreenMode.LOADING, 0, 0)).find("ProgressIndicator").size)
        assertEquals(0, replay(ProgressLambda(ScreenMode.GUEST, 0, 0)).find("ProgressIndicator").size)
    }

    @Test
    fun otherKindsRenderTheViewState() {
        val state = ViewState(listOf("Bank"))
        assertEquals(state, replay(ProgressLambda(state, 0, 1)).find("ViewState").single().props["state"])
    }
}
