/*
 * Stand-in for Compose Material's Button: records a "Button" node (enabled, shape, border, and its
 * click while enabled) and runs its content inside it.
 */
package material

import androidx.compose.ui.d_2
import runtime.Composer
import runtime.Node

object ButtonComposables {
    @JvmStatic
    fun Button(
        onClick: Function0<*>,
        modifier: d_2,
        enabled: Boolean,
        shape: Any?,
        border: Any?,
        colors: Any?,
        contentPadding: Any?,
        content: Function2<Any?, Any?, Any?>,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        val node = Node("Button")
        node.modifier = modifier
        node.props["enabled"] = enabled
        node.props["shape"] = shape
        node.props["border"] = border
        if (enabled) node.props["onClick"] = onClick
        composer.beginEmit(node)
        content.invoke(composer, 0)
        composer.endEmit()
    }
}
