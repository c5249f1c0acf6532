package app.fields

import forms.FormFieldEntry
import org.junit.Assert.assertEquals
import org.junit.Test

class FieldEntryFactoryTest {
    @Test
    fun buildsEntryFromRawValueAndCompleteness() {
        assertEquals(FormFieldEntry("4242", false), FieldEntryFactory().invoke("4242", false))
    }
}
