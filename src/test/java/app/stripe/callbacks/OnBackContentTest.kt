/*
 * Checks that OnBackContent, composed through a test composer, renders a single IconButton
 * described as "Back" when its first argument is true, and renders nothing when that argument is
 * false.
 */
package app.stripe.callbacks

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OnBackContentTest {
    @Test
    fun showsBackWhileVisibleAndItRunsTheCallback() {
        var backs = 0
        val onBack = object : Function0<Unit> {
            override fun invoke(): Unit { backs++; return Unit }
        }
        val composer = app.ui.testComposer()
        val shown = composer.compose { OnBackContent(BackContent()).invoke(true, onBack, it, 0) }
        assertEquals("Back", shown.find("IconButton").single().props["description"])
        shown.find("IconButton").single().click()
        // The count shows that one click reaches the callback exactly once.
        assertEquals(1, backs)
        assertTrue(composer.compose { OnBackContent(BackContent()).invoke(false, onBack, it, 0) }.children.isEmpty())
    }
}
