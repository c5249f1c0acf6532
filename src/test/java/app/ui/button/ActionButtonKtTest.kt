package app.ui.button

import app.ui.Clicks
import app.ui.testComposer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ActionButtonKtTest {
    private val none = androidx.compose.ui.d_2.a_2.a

    @Test
    fun showsIconTextAndLinkThatClicks() {
        val clicks = Clicks()
        val composer = testComposer()
        val root = composer.compose { ActionButton(true, "Open", clicks, none, "Your details", it as L0.j_2, 1) }
        assertEquals(listOf("Your details", "Open"), root.texts())
        assertEquals(2131231109, root.find("Image").single().props["resId"])
        assertEquals("Row", root.children.single().props["layout"])
        root.click("Open")
        assertEquals(1, clicks.count)
    }

    @Test
    fun defaultTextAndDisabledLink() {
        val clicks = Clicks()
        val composer = testComposer()
        // Without the force bit the text falls back to the string resource.
        val root = composer.compose { ActionButton(false, "Open", clicks, none, "ignored", it as L0.j_2, 0) }
        assertEquals(listOf("Learn more", "Open"), root.texts())
        root.click("Open")
        assertEquals(0, clicks.count)
    }

    @Test
    fun restartReplaysWithTheShownText() {
        val composer = testComposer()
        composer.compose { ActionButton(true, "Open", Clicks(), none, "ignored", it as L0.j_2, 0) }
        val scope = composer.restartScopes.single()
        val replayed = composer.compose { c -> scope.replay(c, 0) }
        assertEquals(listOf("Learn more", "Open"), replayed.texts())
    }
}
