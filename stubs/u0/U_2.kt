/*
 * Stand-in for Compose foundation's Image (obfuscated name): records an Image node with its painter,
 * description and tint.
 */
package u0

import androidx.compose.ui.graphics.painter.Painter

object U_2 {
    @JvmStatic
    fun a(painter: Painter, contentDescription: String?, modifier: androidx.compose.ui.d_2?, alignment: Any?, contentScale: Any?,
          alpha: Float, colorFilter: Any?, composer: runtime.Composer, changed: Int, defaults: Int) {
        val node = runtime.Node("Image")
        node.props["resId"] = painter.resId
        node.props["description"] = contentDescription
        node.props["colorFilter"] = colorFilter
        if (modifier != null) node.modifier = modifier
        composer.emit(node)
    }
}
