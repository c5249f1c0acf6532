/*
 * Checks that ViewBindingFunction1 with kind 2 pushes the UI state held by one State into the
 * PrimaryButton held by another. When the button State holds null, nothing changes and the earlier
 * state stays.
 */
package dordevik.ui

import com.stripe.android.paymentsheet.ui.PrimaryButton
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ViewBindingFunction1Test {
    /**
     * A minimal read-only State whose value is fixed, which is enough for the function to read.
     */
    private fun state(value: Any?) = object : runtime.State<Any?> { override val value = value }

    @Test
    fun buttonGetsTheCurrentUiState() {
        val button = PrimaryButton(RuntimeEnvironment.getApplication())
        ViewBindingFunction1(2, state(button), state(PrimaryButton.b_2("Pay", true)))(null)
        assertEquals(PrimaryButton.b_2("Pay", true), button.state)
        ViewBindingFunction1(2, state(null), state(PrimaryButton.b_2("Pay", false)))(null)
        assertEquals(PrimaryButton.b_2("Pay", true), button.state)
    }
}
