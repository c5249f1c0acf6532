package shoppay

import androidx.compose.ui.d_2
import app.fields.FieldIdentifier
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import state.StateHolder

class PaymentSheetContentLambdaTest {
    private val picked = mutableListOf<Any?>()
    private val onAction = object : functions.Function1 {
        override fun invoke(p1: Any?): Any? = picked.add(p1)
    }

    private fun content(enabled: Boolean) = replay(
        PaymentSheetContentLambda("Pay with", enabled, onAction, StateHolder("4242"), setOf("card"),
            listOf("card", "bank"), FieldIdentifier.Country, d_2, 0),
    )

    @Test
    fun marksChosenOptionsAndHandsAClickedOneToOnAction() {
        val root = content(enabled = true)
        assertEquals(listOf("Pay with", "card", "bank"), root.texts())
        assertEquals(listOf<Any?>(true, false), root.find("Button").map { it.props["selected"] })
        assertEquals("4242", root.find("TextField").single().props["value"])
        root.click("bank")
        assertEquals(listOf<Any?>("bank"), picked)
    }

    @Test
    fun disabledOptionsTakeNoClicks() {
        assertFalse(content(enabled = false).click("bank"))
    }
}
