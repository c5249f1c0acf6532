/*
 * Checks that withValue swaps the value but keeps the completeness flag.
 */
package forms

import org.junit.Assert.assertEquals
import org.junit.Test

class FormFieldEntryTest {
    @Test
    fun withValueReplacesTheValueAndKeepsCompleteness() {
        assertEquals(FormFieldEntry("new", true), FormFieldEntry("old", true).withValue("new"))
    }
}
