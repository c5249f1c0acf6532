package shoppay

import androidx.compose.ui.d_2
import org.junit.Assert.assertEquals
import org.junit.Test

class InputFieldLambdaTest {
    @Test
    fun replaysInputFieldWithItsStates() {
        val field = replay(InputFieldLambda("Email", d_2, true, true, 0, 0)).find("TextField").single()
        assertEquals(listOf<Any?>("Email", true, true), listOf(field.props["label"], field.props["enabled"], field.props["isError"]))
    }
}
