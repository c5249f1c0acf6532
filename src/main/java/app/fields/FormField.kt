package app.fields

/**
 * Takes a field's raw value as typed or restored.
 */
interface FieldController {
    fun onRawValueChange(rawValue: String)
}

/**
 * One field of a form: its identifier, its controller and whether it takes input.
 */
open class FormField(val identifier: FieldIdentifier, open val controller: FieldController) {
    private var enabledFlag = true
    val enabled: Boolean get() = enabledFlag

    fun setEnabled(enabled: Boolean) {
        enabledFlag = enabled
    }
}

/**
 * Holds the "same as shipping" check box state, written as "true" or "false".
 */
class SameAsShippingController(var checked: Boolean = false) : FieldController {
    override fun onRawValueChange(rawValue: String) {
        checked = rawValue.toBoolean()
    }
}

/**
 * The "same as shipping" check box of a billing section.
 */
class SameAsShippingElement(override val controller: SameAsShippingController) :
    FormField(FieldIdentifier.SameAsShipping, controller)
