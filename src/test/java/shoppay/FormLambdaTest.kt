package shoppay

import alignment.Alignments
import androidx.compose.ui.d_2
import forms.FormConfig
import org.junit.Assert.assertEquals
import org.junit.Test

class FormLambdaTest {
    @Test
    fun replaysFormWithItsLabelAndFields() {
        val root = replay(FormLambda(0, "Billing", FormConfig(listOf("Name", "Email")), false, d_2, Alignments.Presets.standard, 0))
        assertEquals(listOf("Billing"), root.texts())
        val fields = root.find("TextField")
        assertEquals(listOf("Name", "Email"), fields.map { it.props["label"] })
        assertEquals(listOf(false, false), fields.map { it.props["enabled"] })
        assertEquals(Alignments.Presets.standard, root.find("Column").single().props["alignment"])
    }
}
