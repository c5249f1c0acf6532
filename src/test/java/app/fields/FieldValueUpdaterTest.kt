package app.fields

import forms.FormFieldEntry
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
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
    private val shipping = mapOf(FieldIdentifier.Country to "US", FieldIdentifier.Address to "1 Main St")

    @Test
    fun syncsSameAsShippingWithTheShippingValues() {
        val controller = SameAsShippingController()
        val updater = FieldValueUpdater(section, SameAsShippingElement(controller), shipping)

        updater("US", listOf(FieldIdentifier.Address to FormFieldEntry("1 Main St", true)))
        assertTrue(section.isSameAsShipping)
        assertTrue(controller.checked)

        updater(null, listOf(FieldIdentifier.Address to FormFieldEntry("2 Side St", true)))
        assertEquals("US", section.rawValuesMap[FieldIdentifier.Country])
        assertFalse(section.isSameAsShipping)
        assertFalse(controller.checked)
    }

    @Test
    fun entryForCountryOverridesCountryArgumentAndNoElementGivesNull() {
        val updater = FieldValueUpdater(section, null, null)
        assertNull(updater("US", listOf(FieldIdentifier.Country to FormFieldEntry("CA", true))))
        assertEquals("CA", section.rawValuesMap[FieldIdentifier.Country])
        assertFalse(section.isSameAsShipping)
    }
}
