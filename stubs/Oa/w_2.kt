/*
 * Stand-in for the payment SDK's primary button (obfuscated name): records a Button node with its
 * text, enabled state and click.
 */
package Oa

object w_2 {
    @JvmStatic
    fun b(text: String, enabled: Boolean, onClick: Function0<*>, modifier: androidx.compose.ui.d_2?, loading: Boolean,
          completed: Boolean, locked: Boolean, colors: Any?, composer: runtime.Composer, changed: Int, defaults: Int) {
        val node = runtime.Node("Button")
        node.props["text"] = text
        node.props["enabled"] = enabled
        if (enabled) node.props["onClick"] = onClick
        if (modifier != null) node.modifier = modifier
        composer.emit(node)
    }
}
