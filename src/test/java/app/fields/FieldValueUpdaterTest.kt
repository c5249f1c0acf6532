/*
 * Checks FieldValueUpdater on a full billing section. An entry for the country field overrides the
 * country given as argument and is written to the section's raw values. The update also clears the
 * same-as-shipping flag, and the call returns null.
 */
package app.fields

import forms.FormFieldEntry
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test

class FieldValueUpdaterTest {
    private val noop = object : FieldController {
        override fun onRawValueChange(rawValue: String) {}
    }
    private fun field(id: FieldIdentifier) = FormField(id, noop)
    private val section = BillingAddressSection(
        BillingConfiguration.Full(), field(FieldIdentifier.Name), field(FieldIdentifier.Email),
        field(FieldIdentifier.Country), field(FieldIdentifier.Address), field(FieldIdentifier.Phone),
    )

    @Test
    fun entryForCountryOverridesCountryArgumentAndNoElementGivesNull() {
        val updater = FieldValueUpdater(section, null, null)
        assertNull(updater("US", listOf(FieldIdentifier.Country to FormFieldEntry("CA", true))))
        assertEquals("CA", section.rawValuesMap[FieldIdentifier.Country])
        assertFalse(section.isSameAsShipping)
    }
}
