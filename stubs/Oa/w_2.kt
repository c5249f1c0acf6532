/*
 * Stand-in for the payment SDK's primary button (obfuscated name): records a Button node with its
 * enabled state and click, its text drawn in it through material's Text.
 */
package Oa

object w_2 {
    @JvmStatic
    fun b(text: String, enabled: Boolean, onClick: Function0<*>, modifier: androidx.compose.ui.d_2?, loading: Boolean,
          completed: Boolean, locked: Boolean, colors: Any?, composer: runtime.Composer, changed: Int, defaults: Int) {
        val node = runtime.Node("Button")
        node.props["enabled"] = enabled
        if (enabled) node.props["onClick"] = onClick
        if (modifier != null) node.modifier = modifier
        composer.beginEmit(node)
        J0.z3_2.b(text, null, 0L, 0L, null, null, 0L, null, null, 0L, 1, true, Int.MAX_VALUE, 1, null, null, composer, 0, 0, 0)
        composer.endEmit()
    }
}
