package shoppay

import androidx.compose.ui.TestTag
import androidx.compose.ui.d_2
import org.junit.Assert.assertEquals
import org.junit.Test

class ButtonContentLambdaTest {
    @Test
    fun kindZeroShowsTheModifierBoxAndOtherKindsTheModeLabel() {
        val tagged = d_2.plus(TestTag("spacer"))
        assertEquals(tagged, replay(ButtonContentLambda(tagged, 0, 0)).find("Box").single().modifier)
        assertEquals(listOf("Pay now"), replay(ButtonContentLambda(ScreenMode.AUTHENTICATED, 0, 1)).texts())
        assertEquals(listOf("Continue"), replay(ButtonContentLambda(ScreenMode.GUEST, 0, 1)).texts())
        assertEquals(1, replay(ButtonContentLambda(ScreenMode.LOADING, 0, 1)).find("ProgressIndicator").size)
    }

    @Test(expected = ClassCastException::class)
    fun mismatchedCapturedValueThrows() {
        replay(ButtonContentLambda(ScreenMode.GUEST, 0, 0))
    }
}
