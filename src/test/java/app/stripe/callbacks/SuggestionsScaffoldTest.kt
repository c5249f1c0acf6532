package app.stripe.callbacks

import androidx.compose.ui.ModifierElement
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class SuggestionsScaffoldTest {
    @Test
    fun scaffoldFocusesTheQueryFieldAndListsSuggestions() {
        val onSelect = object : kg.l<te.c_2, Wf.VoidResult> {
            override fun invoke(p1: te.c_2): Wf.VoidResult = Wf.VoidResult.a
        }
        val composer = L0.j_2()
        val scaffold = SuggestionsScaffold(false, listOf(te.c_2("1 Oak Lane", "Ogdenville")), Ae.F2_2("Oak"), Bg.f_2.v("Oak", L0.p1_2.b), null, onSelect)
        val root = composer.compose { scaffold.b(y0.M_2(0f, 8f, 0f, 8f), it, 0) }
        val column = root.children.single()
        assertEquals(true, column.props["scrollable"])
        val field = column.find("TextField").single()
        assertEquals("Oak", field.props["value"])
        val focus = field.modifier.elements().filterIsInstance<ModifierElement>().single { it.name == "focusRequester" }.value as c1.A_2
        assertTrue(focus.focused)
        assertEquals(listOf("1 Oak Lane", "Ogdenville"), column.texts())
        // The focus effect runs once; a second pass keeps the remembered requester.
        focus.freeFocus()
        composer.recompose()
        assertEquals(false, focus.focused)
    }
}
