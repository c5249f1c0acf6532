/*
 * Emits a text field node and a switch whose children are whatever the given content emits, each
 * inside its own restart group.
 */
package shoppay

import androidx.compose.ui.d_2
import lambdas.ComposableContent
import runtime.Composer
import runtime.Node

/**
 * An input field and a switch with its label content.
 */
object InputComponents {
    @JvmStatic
    fun InputField(label: String?, modifier: d_2, enabled: Boolean, isError: Boolean, composer: Composer, changed: Int, defaults: Int) =
        composer.restartable(-1454228013, InputFieldLambda(label, modifier, enabled, isError, changed, defaults)) {
            // The field is emitted directly rather than through layout, so it is a leaf node with
            // no children of its own.
            val node = Node("TextField")
            node.modifier = modifier
            node.props["label"] = label
            node.props["enabled"] = enabled
            node.props["isError"] = isError
            composer.emit(node)
        }

    @JvmStatic
    fun Toggle(checked: Boolean, content: ComposableContent, composer: Composer, changed: Int) =
        composer.restartable(482313712, ToggleLambda(checked, content, changed)) {
            composer.layout("Switch") { node ->
                node.props["checked"] = checked
                // Invoked inside the Switch layout, so the nodes the content emits become the
                // switch's children.
                content.invoke(composer, 0)
            }
        }
}
