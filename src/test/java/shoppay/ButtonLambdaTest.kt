package shoppay

import address.AddressResult
import androidx.compose.ui.TestTag
import graphics.BorderStroke
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import shapes.RoundedShape

class ButtonLambdaTest {
    private val address = AddressResult("Jo", "1 Main St", null, "US")
    private var saved = 0
    private val save = object : functions.VoidAction {
        override fun invoke(): Any? = saved++
    }

    private fun button(shape: PrimaryButtonShape, isSaving: Boolean, saveEnabled: Boolean) =
        replay(ButtonLambda(0xFFFF0000L, shape, address, save, isSaving, saveEnabled)).find("Button").single()

    @Test
    fun showsTaggedRemoveButtonThatSaves() {
        val node = button(PrimaryButtonShape(8f, 3f, 48f), isSaving = true, saveEnabled = false)
        assertEquals(listOf("Remove"), node.texts())
        assertTrue(node.modifier.elements().contains(TestTag("update_payment_method_remove_button")))
        assertEquals(RoundedShape(8f), node.props["shape"])
        assertEquals(BorderStroke(3f, 0xFFFF0000L), node.props["border"])
        assertTrue(node.click())
        assertEquals(1, saved)
    }

    @Test
    fun strokeIsAtLeastTwoAndButtonIsDisabledUnlessSavingWithSaveOff() {
        val node = button(PrimaryButtonShape(8f, 1f, 48f), isSaving = false, saveEnabled = false)
        assertEquals(2f, (node.props["border"] as BorderStroke).width)
        assertFalse(node.click())
        val nan = button(PrimaryButtonShape(), isSaving = true, saveEnabled = true)
        assertTrue((nan.props["border"] as BorderStroke).width.isNaN())
        assertEquals(false, nan.props["enabled"])
    }
}
