package shoppay

import androidx.compose.ui.d_2
import layout.TriggerState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class ShopPayFormLambdaTest {
    private var clicks = 0
    private val onClick = object : functions.VoidAction {
        override fun invoke(): Any? = clicks++
    }
    private val trigger = TriggerState()

    private fun form(loading: Boolean, isValid: Boolean, buttonVisible: Boolean = true) =
        replay(ShopPayFormLambda(loading, isValid, buttonVisible, onClick, trigger, d_2, label("Email"), 0))

    @Test
    fun validFormButtonClicksAndFiresTheTrigger() {
        val root = form(loading = false, isValid = true)
        assertEquals(listOf("Email", "Continue"), root.texts())
        assertTrue(root.click("Continue"))
        assertEquals(1, clicks)
        assertTrue(trigger.expanded)
    }

    @Test
    fun loadingOrInvalidFormTakesNoClickAndHiddenButtonIsLeftOut() {
        val loading = form(loading = true, isValid = true)
        assertEquals(1, loading.find("ProgressIndicator").size)
        assertFalse(loading.find("Button").single().click())
        assertFalse(form(loading = false, isValid = false).click("Continue"))
        assertEquals(0, form(loading = false, isValid = true, buttonVisible = false).find("Button").size)
        assertEquals(0, clicks)
    }
}
