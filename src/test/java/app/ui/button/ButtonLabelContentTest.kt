package app.ui.button

import app.ui.testComposer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ButtonLabelContentTest {
    @Test
    fun labelFadesAsTheIndicatorShows() {
        val alpha = Bg.f_2.v(0.25f, L0.p1_2.b)
        val size = Bg.f_2.v(R1.e_2(24f), L0.p1_2.b)
        var style: Any? = null
        val label = T0.a_2(0, object : kg.q_2<Any?, Any?, Any?, Any?> {
            override fun b(p1: Any?, p2: Any?, p3: Any?): Any? {
                style = (p2 as runtime.Composer).consume(J0.z3_2.LocalTextStyle)
                return p2.emit(runtime.Node("Text").also { it.props["text"] = "Pay" })
            }
        })
        val density = object : R1.b_2 { override val density = 1f }
        val root = testComposer().compose {
            ButtonLabelContent(ButtonStyle.Default, density, label, e1.X_2(emptyList()), alpha, size).b(y0.V_2.Instance, it, 0)
        }
        assertEquals(0.75f, root.find("Label").single().props["alpha"])
        assertEquals(listOf("Pay"), root.texts())
        assertEquals(0.25f, root.find("LoadingIndicator").single().props["alpha"])
        assertEquals(16L, (style as F1.I_2).fontSize)
    }
}
