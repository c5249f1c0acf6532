/*
 * Builds the ordered list of billing fields for a country from the section's elements, then sets
 * the enabled flag on each element. The configuration type decides which main fields appear and
 * whether address and phone come before or after them. A CountryDependent configuration asks
 * FieldOrder.Rules whether the country gets the compact form. Name, email, address and phone are
 * left out when they are hidden.
 */
package app.fields

import layout.FieldOrder

internal class FieldListBuilder(
    private val section: BillingAddressSection,
) : (String?, List<FormField>, Unit, Unit, Boolean) -> List<FormField> {
    override fun invoke(
        country: String?,
        otherFields: List<FormField>,
        paymentMethodElement: Unit,
        postPaymentMethodElement: Unit,
        enabled: Boolean,
    ): List<FormField> {
        with(section) {
            val nameHidden = configuration.nameVisibility == FieldVisibility.HIDDEN
            val visibleNameElement = if (!nameHidden) nameElement else null

            // This default list is kept only in the compact CountryDependent case. It carries the
            // country element in place of otherFields.
            var mainFields: List<FormField> = listOfNotNull(
                visibleNameElement,
                if (!hideEmail) emailElement else null,
                countryElement,
            )
            // Name and email followed by the caller's extra fields. The Full layout and the
            // non-compact CountryDependent layout use this list.
            val fieldsWithOthers: List<FormField> = listOfNotNull(
                if (!nameHidden) nameElement else null,
                if (!hideEmail) emailElement else null,
            ) + otherFields

            val config = configuration
            when (config) {
                is BillingConfiguration.CountryDependent -> {
                    // Example: when the rules report a non-compact form for the country, the main
                    // list becomes name, email and otherFields, and address and phone follow them.
                    if (!FieldOrder.Rules.showsCompactForm(config, country, strictCountryMatching)) {
                        mainFields = fieldsWithOthers
                    }
                }

                is BillingConfiguration.Full -> mainFields = fieldsWithOthers
                else -> {
                    // Any other configuration type rebuilds the same name, email and otherFields
                    // list, with address and phone placed last.
                    mainFields = listOfNotNull(
                        if (nameHidden) null else nameElement,
                        if (hideEmail) null else emailElement,
                    ) + otherFields
                }
            }

            // Decides whether the address and phone fields come before the other fields.
            val addressFirst: Boolean = when (config) {
                is BillingConfiguration.CountryDependent ->
                    FieldOrder.Rules.showsCompactForm(config, country, strictCountryMatching)

                is BillingConfiguration.Full -> true
                else -> false
            }

            val visibleAddressElement =
                if (config.addressVisibility != FieldVisibility.HIDDEN) addressElement else null
            val visiblePhoneElement =
                if (config.phoneVisibility != FieldVisibility.HIDDEN) phoneElement else null

            // With Full and nothing hidden, the order is address, phone, name, email, then
            // otherFields. With compact CountryDependent, it is address, phone, name, email,
            // country.
            val elements: List<FormField> = when {
                addressFirst -> {
                    buildList<FormField> {
                        visibleAddressElement?.let(::add)
                        visiblePhoneElement?.let(::add)
                        addAll(mainFields)
                    }
                }

                else -> {
                    buildList<FormField> {
                        addAll(mainFields)
                        visibleAddressElement?.let(::add)
                        visiblePhoneElement?.let(::add)
                    }
                }
            }

            // The flag reaches every returned element, address and phone included.
            elements.listIterator().forEach { element ->
                element.setEnabled(enabled)
            }

            return elements
        }
    }
}
