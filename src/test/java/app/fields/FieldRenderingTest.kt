/*
 * Checks that FieldRendering draws nothing when the field's identifier is in the hidden set, or
 * when its controller is a plain FieldController rather than a composable one. The render helper
 * composes the field and collects the label prop of every TextField node found.
 */
package app.fields

import androidx.compose.ui.Modifier
import org.junit.Assert.assertEquals
import org.junit.Test
import runtime.Composer
import runtime.Node

class FieldRenderingTest {
    private val drawn = object : ComposableFieldController {
        override fun onRawValueChange(rawValue: String) {}

        override fun Content(
            enabled: Boolean,
            field: FormField,
            modifier: Modifier,
            hiddenIdentifiers: Set<FieldIdentifier>,
            lastTextFieldIdentifier: FieldIdentifier?,
        ) {
            // Emits one TextField node labelled with the identifier name, so an empty result shows
            // that Content was never reached.
            Composer.currentComposer.emit(Node("TextField").also { it.props["label"] = field.identifier.name })
        }
    }
    private val plain = object : FieldController {
        override fun onRawValueChange(rawValue: String) {}
    }

    private fun render(field: FormField, hidden: Set<FieldIdentifier>) =
        L0.j_2().compose { FieldRendering(true, field, Modifier, hidden, null) }.find("TextField").map { it.props["label"] }

    @Test
    fun skipsHiddenFieldsAndControllersThatDoNotDraw() {
        assertEquals(emptyList<Any?>(), render(FormField(FieldIdentifier.Email, drawn), setOf(FieldIdentifier.Email)))
        assertEquals(emptyList<Any?>(), render(FormField(FieldIdentifier.Email, plain), emptySet()))
    }
}
