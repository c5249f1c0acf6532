package widgets

import androidx.compose.ui.d_2
import runtime.Composer
import runtime.Node

/**
 * An empty box that takes up what its modifier gives it, e.g. a button's spacer.
 */
object ModifierContent {
    @JvmStatic
    fun Content(modifier: d_2, composer: Composer, changed: Int) {
        composer.startRestartGroup(-1003410150)
        val node = Node("Box")
        node.modifier = modifier
        composer.emit(node)
        composer.endRestartGroup()?.d = shoppay.ButtonContentLambda(modifier, changed, 0)
    }
}
