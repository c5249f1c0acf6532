package shoppay

import androidx.compose.ui.d_2
import org.junit.Assert.assertEquals
import org.junit.Test

class TextFieldLambdaTest {
    @Test
    fun replaysTextFieldWithLabelAndHint() {
        val field = replay(TextFieldLambda(0, 0, d_2, "Phone", "(201) 555-0123")).find("TextField").single()
        assertEquals(listOf<Any?>("Phone", "(201) 555-0123"), listOf(field.props["label"], field.props["hint"]))
    }
}
