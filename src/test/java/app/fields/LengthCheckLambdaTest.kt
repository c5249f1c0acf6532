package app.fields

import org.junit.Assert.assertEquals
import org.junit.Test

class LengthCheckLambdaTest {
    @Test
    fun checksMinimumLength() {
        val required = LengthCheckLambda(TextFieldSpec(isOptional = false))
        assertEquals("ab" to false, required("ab", 3))
        assertEquals("abc" to true, required("abc", 3))
        assertEquals("" to true, required("", null))
    }

    @Test
    fun optionalFieldPassesAtAnyLength() {
        assertEquals("" to true, LengthCheckLambda(TextFieldSpec(isOptional = true))("", 5))
    }
}
