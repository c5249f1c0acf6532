/*
 * Writes the new country and field values into the section's raw value map. It then recomputes
 * whether every billing value matches the stored shipping value and records the result on the
 * section. When a same-as-shipping element exists, the result goes to its controller as "true" or
 * "false".
 */
package app.fields

import forms.FormFieldEntry

internal class FieldValueUpdater(
    private val section: BillingAddressSection,
    private val sameAsShippingElement: SameAsShippingElement?,
    private val shippingValues: Map<FieldIdentifier, String?>?,
) : (String?, List<Pair<FieldIdentifier, FormFieldEntry>>) -> Unit? {
    override fun invoke(country: String?, values: List<Pair<FieldIdentifier, FormFieldEntry>>): Unit? {
        if (country != null) {
            // The country is written before putAll, so a Country pair in values overrides the
            // country argument.
            section.rawValuesMap[FieldIdentifier.Country] = country
        }
        section.rawValuesMap.putAll(values.associate { (fieldIdentifier, formFieldEntry) ->
            fieldIdentifier to formFieldEntry.value
        })
        // True when every current value equals the shipping value stored for the same field.
        val isSameAsShipping = section.rawValuesMap.none { (type, rawValue) ->
            (shippingValues?.get(type) ?: "") != rawValue
        }
        section.isSameAsShipping = isSameAsShipping
        return sameAsShippingElement?.run {
            val checkedValue = mapOf(identifier to isSameAsShipping.toString())[identifier]
            if (checkedValue != null) {
                controller.onRawValueChange(checkedValue)
            }
        }
    }
}
