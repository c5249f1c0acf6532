package menus

import runtime.Composer
import runtime.Node

/**
 * The menu's action button: an icon button that runs its action.
 */
object MenuButtons {
    @JvmStatic
    fun ActionButton(onClick: functions.VoidAction, composer: Composer, changed: Int) {
        composer.startRestartGroup(1791524207)
        val node = Node("IconButton")
        node.props["contentDescription"] = "More options"
        node.props["onClick"] = onClick
        composer.emit(node)
        composer.endRestartGroup()?.d = shoppay.IconLambda(onClick, changed, 1)
    }
}
