/*
 * Emits one IconButton that runs onClick when clicked; its content description is the
 * shoppay_more_options string.
 */
package menus

import runtime.Composer
import runtime.Node

/**
 * The menu's action button: an icon button that runs its action.
 */
object MenuButtons {
    @JvmStatic
    fun ActionButton(onClick: () -> Any?, composer: Composer, changed: Int) {
        composer.startRestartGroup(1791524207)
        val node = Node("IconButton")
        node.props["contentDescription"] = strings.StringResources.stringResource(composer, app.R.string.shoppay_more_options)
        node.props["onClick"] = onClick
        composer.emit(node)
        // When endRestartGroup returns null, the safe call skips storing the IconLambda.
        composer.endRestartGroup()?.d = shoppay.IconLambda(onClick, changed, 1)
    }
}
