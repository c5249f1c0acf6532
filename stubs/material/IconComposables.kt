/*
 * Stand-in for Compose Material's Icon: records an "Icon" node with its painter, description and
 * tint.
 */
package material

import androidx.compose.ui.d_2
import runtime.Composer
import runtime.Node

object IconComposables {
    @JvmStatic
    fun Icon(
        painter: Any?,
        contentDescription: String?,
        modifier: d_2?,
        tint: Long,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        val node = Node("Icon")
        if (modifier != null) node.modifier = modifier
        node.props["painter"] = painter
        node.props["contentDescription"] = contentDescription
        node.props["tint"] = tint
        composer.emit(node)
    }
}
