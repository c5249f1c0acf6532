package app.ui.button

import app.ui.testComposer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OutlinedButtonContentTest {
    @Test
    fun showsTheFieldWithItsIconsAndTakesInput() {
        val typed = ArrayList<String>()
        val onValueChange = object : kg.l<String, Wf.C_2> {
            override fun invoke(p1: String): Wf.C_2 { typed.add(p1); return Wf.C_2.a }
        }
        fun icon(name: String) = object : kg.p_2<L0.j_2, Int, Wf.C_2> {
            override fun invoke(p1: L0.j_2, p2: Int): Wf.C_2 {
                p1.emit(runtime.Node("Icon").also { it.props["text"] = name })
                return Wf.C_2.a
            }
        }
        val content = OutlinedButtonContent(androidx.compose.ui.d_2.a_2.a, 0.5f, D0.f_2(8f), "4242", onValueChange, true,
            T0.a_2(0, icon("label")), icon("lead"), icon("trail"), false, E0.v0_2(), E0.u0_2())
        val field = testComposer().compose { content.invoke(it, 0) }.find("TextField").single()
        assertEquals("4242", field.props["value"])
        assertEquals(true, field.props["enabled"])
        assertEquals(listOf("label", "lead", "trail"), field.texts())
        @Suppress("UNCHECKED_CAST")
        (field.props["onValueChange"] as (String) -> Any?).invoke("42")
        assertEquals(listOf("42"), typed)
    }
}
