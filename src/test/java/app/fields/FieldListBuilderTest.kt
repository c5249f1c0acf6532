/*
 * Checks the field list FieldListBuilder builds for a billing address section, given a country,
 * extra fields and the section's configuration. With CountryDependent, a listed country puts
 * address and phone first and leaves out the extra field; lowercase us matches US. Other countries
 * keep name, email and the extra field, followed by address and phone.
 */
package app.fields

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class FieldListBuilderTest {
    private val noop = object : FieldController {
        override fun onRawValueChange(rawValue: String) {}
    }
    private val name = FormField(FieldIdentifier.Name, noop)
    private val email = FormField(FieldIdentifier.Email, noop)
    private val country = FormField(FieldIdentifier.Country, noop)
    private val address = FormField(FieldIdentifier.Address, noop)
    private val phone = FormField(FieldIdentifier.Phone, noop)
    private val other = FormField(FieldIdentifier.expiryYear, noop)

    private fun build(config: BillingConfiguration, country: String?, hideEmail: Boolean = false, enabled: Boolean = true) =
        FieldListBuilder(BillingAddressSection(config, name, email, this.country, address, phone, hideEmail))
            .invoke(country, listOf(other), Unit, Unit, enabled)

    @Test
    fun countryDependentShowsCompactFormOnlyForItsCountries() {
        val config = BillingConfiguration.CountryDependent(setOf("US"))
        assertEquals(listOf(address, phone, name, email, country), build(config, "us"))
        assertEquals(listOf(name, email, other, address, phone), build(config, "FR"))
    }

    @Test
    fun hiddenFieldsAreLeftOut() {
        val config = BillingConfiguration.Automatic(
            nameVisibility = FieldVisibility.HIDDEN,
            addressVisibility = FieldVisibility.HIDDEN,
        )
        // Name and address are hidden and hideEmail is set, and country does not appear either,
        // which leaves only the extra field and then phone.
        assertEquals(listOf(other, phone), build(config, "US", hideEmail = true))
    }
}
