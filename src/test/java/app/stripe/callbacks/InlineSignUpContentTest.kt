package app.stripe.callbacks

import androidx.compose.ui.ModifierElement
import org.junit.Assert.assertEquals
import org.junit.Test

class InlineSignUpContentTest {
    @Test
    fun placesTheContentInAPaddedScrollableColumn() {
        val empty = T0.a_2(0, object : kg.q_2<Any?, Any?, Any?, Any?> {
            override fun b(p1: Any?, p2: Any?, p3: Any?): Any? = Unit
        })
        var clicks = 0
        val padding = y0.M_2(1f, 2f, 3f, 4f)
        val root = L0.j_2().compose {
            InlineSignUpContent("Title", empty, empty, empty, "Go", false, c1.j_2()) { clicks++ }.b(padding, it, 0)
        }
        val column = root.children.single()
        assertEquals(true, column.props["scrollable"])
        assertEquals(ModifierElement("padding", padding), column.modifier.elements().single())
        assertEquals(listOf("Title", "Go"), column.texts())
        assertEquals(false, column.find("Button").single().props["enabled"])
        root.click("Go")
        assertEquals(0, clicks)
    }
}
