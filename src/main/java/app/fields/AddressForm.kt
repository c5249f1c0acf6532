package app.fields

import androidx.compose.ui.Modifier
import app.R
import runtime.Composer
import runtime.Node
import strings.StringResources.stringResource

/**
 * The address fields of a sheet, as a billing address section: each text field is checked as it is
 * typed and hands its entry to the section, which keeps "same as shipping" ticked while the values
 * match [shipping], given by field name (the box is shown only when there is a shipping address);
 * ticking the box enters the shipping values.
 */
class AddressForm(shipping: Map<String, String?>?, hideEmail: Boolean, private val onChange: () -> Unit) {
    val sameAsShipping = shipping?.let { SameAsShippingElement(SameAsShippingController(false, ::tick)) }
    val section = BillingAddressSection(
        BillingConfiguration.Full(), field(FieldIdentifier.Name, false), field(FieldIdentifier.Email, true),
        field(FieldIdentifier.Country, true), field(FieldIdentifier.Address, false), field(FieldIdentifier.Phone, true), hideEmail,
    )
    private val shippingValues = shipping?.mapKeys { (name, _) -> FieldIdentifier.valueOf(name.replaceFirstChar(Char::uppercase)) }
    private val updater = FieldValueUpdater(section, sameAsShipping, shippingValues)
    private val fields = FieldListBuilder(section).invoke(null, listOfNotNull(sameAsShipping), Unit, Unit, true)

    // The values start with every field, so that the box stays clear until all of them match.
    init { for (entry in entries()) section.rawValuesMap[entry.identifier] = "" }

    /** Set once the user tried to finish, so that empty required fields show their error. */
    private var submitted = false

    private fun field(identifier: FieldIdentifier, optional: Boolean) = FormField(identifier, TextFieldController(identifier, TextFieldSpec(optional)))

    private fun tick() {
        if (sameAsShipping!!.controller.checked) for (entry in entries()) entry.onRawValueChange(shippingValues!![entry.identifier] ?: "")
        onChange()
    }

    private fun entries() = fields.mapNotNull { it.controller as? TextFieldController }

    /** Enters [value] in the field [identifier] as if it were typed. */
    fun enter(identifier: FieldIdentifier, value: String) = entries().first { it.identifier == identifier }.onRawValueChange(value)

    /** Whether every required field is filled; a failed check shows the fields' errors. */
    fun complete(): Boolean {
        submitted = true
        return entries().all { it.entry.isComplete }
    }

    /** The filled values by field name, and whether they are the shipping address. */
    fun values(): HashMap<String, Any?> {
        val values = HashMap<String, Any?>()
        section.rawValuesMap.forEach { (identifier, value) -> if (!value.isNullOrEmpty()) values[identifier.name.lowercase()] = value }
        if (sameAsShipping != null) values["sameAsShipping"] = sameAsShipping.controller.checked
        return values
    }

    fun Content(enabled: Boolean) {
        val last = entries().last().identifier
        for (field in fields) FieldRendering(enabled, field, Modifier, emptySet(), last)
    }

    /** A text field: its entry is the typed value and whether it is long enough for its spec. */
    inner class TextFieldController(val identifier: FieldIdentifier, private val spec: TextFieldSpec) : ComposableFieldController {
        var entry = FieldEntryFactory().invoke("", spec.isOptional)
            private set
        private var typed = false

        override fun onRawValueChange(rawValue: String) {
            val (value, complete) = LengthCheckLambda(spec).invoke(rawValue, 1)
            entry = FieldEntryFactory().invoke(value, complete)
            typed = true
            updater(null, listOf(identifier to entry))
            onChange()
        }

        override fun Content(enabled: Boolean, field: FormField, modifier: Modifier, hiddenIdentifiers: Set<FieldIdentifier>, lastTextFieldIdentifier: FieldIdentifier?) {
            val composer = Composer.currentComposer
            val state = FieldState { if (entry.isComplete) null else FieldError(stringResource(composer, R.string.address_required)) }
            val node = Node("TextField")
            node.props["label"] = stringResource(composer, LABELS.getValue(identifier))
            node.props["value"] = entry.value
            node.props["enabled"] = enabled && field.enabled
            node.props["error"] = ActionLambda().invoke(typed || submitted, state)?.message
            node.props["imeAction"] = if (identifier == lastTextFieldIdentifier) "done" else "next"
            node.props["onValueChange"] = ::onRawValueChange
            composer.emit(node)
        }
    }

    companion object {
        private val LABELS = mapOf(
            FieldIdentifier.Name to R.string.address_name, FieldIdentifier.Email to R.string.sheet_email,
            FieldIdentifier.Address to R.string.address_line, FieldIdentifier.Phone to R.string.sheet_phone,
        )
    }
}
