package app.fields

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * A field controller that draws its own field.
 */
interface ComposableFieldController : FieldController {
    @Composable
    fun Content(
        enabled: Boolean,
        field: FormField,
        modifier: Modifier,
        hiddenIdentifiers: Set<FieldIdentifier>,
        lastTextFieldIdentifier: FieldIdentifier?,
    )
}
