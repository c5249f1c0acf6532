package app.stripe.callbacks

import org.junit.Assert.assertEquals
import org.junit.Test

class ScrollableColumnContentTest {
    @Test
    fun showsTitleSlotsAndAButtonThatClearsFocusFirst() {
        val events = ArrayList<String>()
        val focus = object : c1.j_2() {}
        fun slot(text: String) = T0.a_2(0, object : kg.q_2<Any?, Any?, Any?, Any?> {
            override fun b(p1: Any?, p2: Any?, p3: Any?): Any? = (p2 as runtime.Composer).emit(runtime.Node("Text").also { it.props["text"] = text })
        })
        val content = ScrollableColumnContent("Sign up", slot("email"), slot("phone"), slot("name"), "Save", true, focus) {
            events.add("click after ${focus.cleared} clear")
        }
        val root = L0.j_2().compose { content.b(y0.q_2.a, it, 0) }
        assertEquals(listOf("Sign up", "email", "phone", "name", "Save"), root.texts())
        assertEquals("Column", root.children.single().props["layout"])
        root.click("Save")
        assertEquals(listOf("click after 1 clear"), events)
    }
}
