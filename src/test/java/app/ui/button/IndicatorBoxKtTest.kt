package app.ui.button

import androidx.compose.ui.ModifierElement
import app.ui.testComposer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class IndicatorBoxKtTest {
    @Test
    fun drawsTheBarInAFullWidthBoxAndReplays() {
        val composer = testComposer()
        val root = composer.compose { IndicatorBox(androidx.compose.ui.d_2.a_2.a, it as L0.j_2, 0) }
        val outer = root.children.single()
        assertEquals("Box", outer.props["layout"])
        assertEquals(ModifierElement("fillMaxWidth", 1f), outer.modifier.elements().single())
        val bar = outer.children.single()
        assertEquals(ModifierElement("size", 32f to 4f), bar.modifier.elements().first())
        val scope = composer.restartScopes.single()
        val replayed = composer.compose { c -> scope.replay(c, 0) }
        assertEquals(root.toString(), replayed.toString())
    }
}
