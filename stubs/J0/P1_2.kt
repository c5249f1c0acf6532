/*
 * Stand-in for Compose material's TextField (obfuscated name): records a TextField node with its
 * value, enabled state and change handler, and runs its label and icon slots inside it.
 */
package J0

import runtime.Node

object P1_2 {
    @JvmStatic
    fun a(value: String, onValueChange: Function1<String, *>, modifier: androidx.compose.ui.d_2, enabled: Boolean, textStyle: Any?,
          label: Any?, leadingIcon: Any?, trailingIcon: Any?,
          isError: Boolean, keyboardOptions: Any?, keyboardActions: Any?, maxLines: Int, minLines: Int, shape: Any?,
          colors: G0_2, composer: runtime.Composer, changed: Int) {
        val node = Node("TextField")
        node.props["value"] = value
        node.props["enabled"] = enabled
        node.props["isError"] = isError
        node.props["onValueChange"] = onValueChange
        node.modifier = modifier
        composer.beginEmit(node)
        for (slot in listOf(label, leadingIcon, trailingIcon)) {
            @Suppress("UNCHECKED_CAST")
            (slot as Function2<Any?, Any?, Any?>?)?.invoke(composer, 0)
        }
        composer.endEmit()
    }
}
