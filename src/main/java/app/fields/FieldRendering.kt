/*
 * Draws one form field unless its identifier is in the hidden set. Drawing is handed to the
 * field's controller when that controller can render itself.
 */
package app.fields

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
internal fun FieldRendering(
    enabled: Boolean,
    field: FormField,
    modifier: Modifier = Modifier,
    hiddenIdentifiers: Set<FieldIdentifier>,
    lastTextFieldIdentifier: FieldIdentifier?,
) {
    if (field.identifier in hiddenIdentifiers) return

    (field.controller as? ComposableFieldController)?.Content(
        enabled,
        field,
        modifier,
        hiddenIdentifiers,
        lastTextFieldIdentifier,
    )
}
