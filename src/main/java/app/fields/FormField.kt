package app.fields

import androidx.compose.ui.Modifier
import runtime.Composer
import runtime.Node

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
 * Holds the "same as shipping" check box state, written as "true" or "false", and draws the box.
 */
class SameAsShippingController(var checked: Boolean = false, private val onChange: () -> Unit = {}) : ComposableFieldController {
    override fun onRawValueChange(rawValue: String) {
        checked = rawValue.toBoolean()
    }

    override fun Content(enabled: Boolean, field: FormField, modifier: Modifier, hiddenIdentifiers: Set<FieldIdentifier>, lastTextFieldIdentifier: FieldIdentifier?) {
        val composer = Composer.currentComposer
        val node = Node("Checkbox")
        node.props["checked"] = checked
        node.props["onClick"] = { onRawValueChange((!checked).toString()); onChange() }
        composer.beginEmit(node)
        app.ui.components.drawText(composer, strings.StringResources.stringResource(composer, app.R.string.address_same_as_shipping))
        composer.endEmit()
    }
}

/**
 * The "same as shipping" check box of a billing section.
 */
class SameAsShippingElement(override val controller: SameAsShippingController) :
    FormField(FieldIdentifier.SameAsShipping, controller)
