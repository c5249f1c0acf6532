package app.fields

enum class FieldVisibility { VISIBLE, HIDDEN }

/**
 * Which billing fields a form shows. CountryDependent shows the compact form for its countries.
 */
sealed class BillingConfiguration(
    val nameVisibility: FieldVisibility,
    val addressVisibility: FieldVisibility,
    val phoneVisibility: FieldVisibility,
) {
    class CountryDependent(
        val countries: Set<String>,
        nameVisibility: FieldVisibility = FieldVisibility.VISIBLE,
        addressVisibility: FieldVisibility = FieldVisibility.VISIBLE,
        phoneVisibility: FieldVisibility = FieldVisibility.VISIBLE,
    ) : BillingConfiguration(nameVisibility, addressVisibility, phoneVisibility)

    class Full(
        nameVisibility: FieldVisibility = FieldVisibility.VISIBLE,
        addressVisibility: FieldVisibility = FieldVisibility.VISIBLE,
        phoneVisibility: FieldVisibility = FieldVisibility.VISIBLE,
    ) : BillingConfiguration(nameVisibility, addressVisibility, phoneVisibility)

    class Automatic(
        nameVisibility: FieldVisibility = FieldVisibility.VISIBLE,
        addressVisibility: FieldVisibility = FieldVisibility.VISIBLE,
        phoneVisibility: FieldVisibility = FieldVisibility.VISIBLE,
    ) : BillingConfiguration(nameVisibility, addressVisibility, phoneVisibility)
}

/**
 * The billing address part of a form: its fields, the configuration showing them and the raw
 * values entered so far.
 */
class BillingAddressSection(
    val configuration: BillingConfiguration,
    val nameElement: FormField,
    val emailElement: FormField,
    val countryElement: FormField,
    val addressElement: FormField,
    val phoneElement: FormField,
    val hideEmail: Boolean = false,
    val strictCountryMatching: Boolean = false,
) {
    val rawValuesMap: MutableMap<FieldIdentifier, String?> = mutableMapOf()
    var isSameAsShipping: Boolean = false
}
