package app.fields

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class ActionLambdaTest {
    private val error = FieldError("Your card number is incomplete.")
    private val invalid = FieldState { error }

    @Test
    fun errorShowsOnlyAfterInput() {
        assertNull(ActionLambda().invoke(false, invalid))
        assertEquals(error, ActionLambda().invoke(true, invalid))
        assertNull(ActionLambda().invoke(true, FieldState { null }))
    }
}
