/*
 * Composes ActionButton in the test composer and checks the texts it shows, that a click does not
 * reach the counter, and that its single restart scope replays the same output.
 */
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
    fun defaultTextAndDisabledLink() {
        val clicks = Clicks()
        val composer = testComposer()
        // Without the force bit the text falls back to the string resource.
        val root = composer.compose { ActionButton(false, "Open", clicks, none, "ignored", it as L0.j_2, 0) }
        // The fifth argument does not appear among the texts; only the link label and the button
        // text do.
        assertEquals(listOf("Learn more", "Open"), root.texts())
        // With the first argument false the click on "Open" must not reach the Clicks counter.
        root.click("Open")
        assertEquals(0, clicks.count)
    }

    @Test
    fun restartReplaysWithTheShownText() {
        val composer = testComposer()
        composer.compose { ActionButton(true, "Open", Clicks(), none, "ignored", it as L0.j_2, 0) }
        // Exactly one restart scope is recorded; replaying it into a new composition must rebuild
        // the same two texts.
        val scope = composer.restartScopes.single()
        val replayed = composer.compose { c -> scope.replay(c, 0) }
        assertEquals(listOf("Learn more", "Open"), replayed.texts())
    }
}
