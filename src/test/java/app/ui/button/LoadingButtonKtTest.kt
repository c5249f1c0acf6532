/*
 * Renders LoadingButton through the test composer and inspects the single Button node it emits: a
 * loading button shows a LoadingIndicator and has no click handler, and a disabled button reports
 * enabled false and also has no click handler.
 */
package app.ui.button

import app.ui.Clicks
import app.ui.testComposer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LoadingButtonKtTest {
    /**
     * The lambda ignores its first and third arguments and emits a Text node "Pay" through the
     * composer passed second.
     */
    private val label = T0.a_2(0, object : Function3<Any?, Any?, Any?, Any?> {
        override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? =
            (p2 as runtime.Composer).emit(runtime.Node("Text").also { it.props["text"] = "Pay" })
    })

    /**
     * Returns the only Button node; single fails if the tree holds none or several.
     */
    private fun render(clicks: Clicks, enabled: Boolean, loading: Boolean, variant: ButtonVariant = ButtonVariant.Primary) =
        testComposer().compose {
            LoadingButton(clicks, androidx.compose.ui.d_2.a_2.a, variant, ButtonStyle.Default, enabled, loading, label, it as L0.j_2, 0, 0)
        }.find("Button").single()

    @Test
    fun loadingShowsIndicatorAndTakesNoClick() {
        val button = render(Clicks(), enabled = true, loading = true, variant = ButtonVariant.Secondary)
        val indicator = button.find("LoadingIndicator").single()
        // Loading shows the indicator fully opaque and sized from LoadingIndicatorSize, and clears
        // onClick even though enabled is true.
        assertEquals(1f, indicator.props["alpha"])
        assertEquals(R1.e_2(LoadingIndicatorSize), indicator.props["size"])
        assertNull(button.onClick)
    }

    @Test
    fun disabledTakesNoClick() {
        val button = render(Clicks(), enabled = false, loading = false)
        assertEquals(false, button.props["enabled"])
        // A disabled button exposes enabled false and no click handler.
        assertNull(button.onClick)
    }
}
