package app.stripe.callbacks

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ScrollableSuggestionsTest {
    private val items = listOf(te.c_2("123 Main Street", "Springfield", "p1"), te.c_2("9 Elm Road", "Shelbyville", "p2"))

    private fun render(query: String, loading: Boolean = false, list: List<te.c_2>? = items, icon: Int? = 42, selected: MutableList<te.c_2> = ArrayList()) =
        L0.j_2().compose {
            val onSelect = object : kg.l<te.c_2, Wf.VoidResult> {
                override fun invoke(p1: te.c_2): Wf.VoidResult { selected.add(p1); return Wf.VoidResult.a }
            }
            ScrollableSuggestions(loading, list, Ae.F2_2(query), c1.A_2(), Bg.f_2.v(query, L0.p1_2.b), icon, onSelect).b(y0.q_2.a, it, 0)
        }

    @Test
    fun loadingOrBlankQueryShowsNoRows() {
        val loading = render("Main", loading = true)
        assertEquals(1, loading.find("Progress").size)
        assertTrue(loading.texts().isEmpty())
        assertTrue(loading.find("Image").isEmpty())
        val blank = render(" ")
        assertTrue(blank.texts().isEmpty() && blank.find("Image").isEmpty())
        val none = render("Main", list = null)
        assertTrue(none.find("Image").isEmpty())
        val empty = render("Main", list = emptyList())
        assertEquals(1, empty.find("Image").size)
        assertTrue(empty.find("Divider").isEmpty())
    }
}
