package app.ui.button

import androidx.compose.ui.Clickable
import app.ui.Clicks
import app.ui.testComposer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RippleClickableModifierTest {
    @Test
    fun materializedModifierClicksThroughTheThrottler() {
        val clicks = Clicks()
        val composer = testComposer()
        var built: androidx.compose.ui.d_2? = null
        composer.compose {
            val composed = androidx.compose.ui.c_2.a(androidx.compose.ui.d_2, null, RippleClickableModifier(clicks, true))
            built = androidx.compose.ui.c_2.c(it, composed)
        }
        val clickable = built!!.elements().single() as Clickable
        assertEquals(true, clickable.enabled)
        clickable.onClick.invoke()
        clickable.onClick.invoke()
        assertEquals(1, clicks.count)
    }
}
