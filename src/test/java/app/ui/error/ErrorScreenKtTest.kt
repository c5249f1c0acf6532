/*
 * Checks that showErrorType renders exactly one text for each error type, and that showErrorScreen
 * renders its content text, then the error's message, and performs reject haptic feedback on the
 * host View.
 */
package app.ui.error

import android.view.HapticFeedbackConstants
import androidx.compose.ui.platform.LocalView
import app.data.Errors.ErrorType
import app.fields.ErrorState
import app.ui.testComposer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ErrorScreenKtTest {
    /**
     * Returns the composer as well, so a test can read the View that testComposer stored under
     * LocalView.
     */
    private fun screen(e: Throwable?) = testComposer().let { composer ->
        composer to composer.compose {
            showErrorScreen(c1.A_2(), ErrorState("Check the form"), true, e, androidx.compose.ui.d_2, it, 0)
        }
    }

    @Test
    fun eachErrorTypeShowsItsText() {
        // Each type gets its own composition, and single requires exactly one text; the expected
        // list follows the enum's declaration order.
        val texts = ErrorType.Type.values().map { type ->
            testComposer().compose { showErrorType(ErrorType(type), it, 0) }.texts().single()
        }
        assertEquals(listOf(
            "Could not connect. Check your connection and try again.",
            "Something went wrong. Please try again.",
            "The password is not correct."), texts)
    }

    @Test
    fun screenShowsContentAndTheErrorMessageWithFeedback() {
        val (composer, root) = screen(ErrorType(ErrorType.Type.WRONG_PASSWORD))
        assertEquals(listOf("Check the form", "The password is not correct."), root.texts())
        // This is the same View instance the composition used, so its shadow records the feedback
        // it performed.
        val view = composer.hostLocals[LocalView] as android.view.View
        assertEquals(HapticFeedbackConstants.REJECT, shadowOf(view).lastHapticFeedbackPerformed())
    }
}
