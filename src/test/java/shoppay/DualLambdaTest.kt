package shoppay

import androidx.compose.ui.d_2
import layout.TriggerState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class DualLambdaTest {

    @Test
    fun kindZeroReplaysTheSummaryCard() {
        val root = replay(DualLambda("Order", "Jo", "$10.00", "Pay", d_2, 0))
        assertEquals(listOf("Order", "Jo", "$10.00", "Pay"), root.texts())
    }

    @Test
    fun kindOneReplaysTheDropdownWhoseButtonOpensTheMenu() {
        val trigger = TriggerState()
        val composer = L0.j_2()
        val lambda = DualLambda(trigger, label("Card"), d_2, label("Choose"), label("Visa"), 0)
        val closed = composer.compose { lambda.invoke(it, 0) }
        assertEquals(listOf("Card"), closed.texts())
        assertTrue(closed.click("Card"))
        assertEquals(listOf("Card", "Choose", "Visa"), composer.recompose().texts())
    }
}
