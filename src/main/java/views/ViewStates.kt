package views

import runtime.Composer
import runtime.Node
import viewstate.ViewState

/**
 * Shows a view state as one node holding it.
 */
object ViewStates {
    @JvmStatic
    fun Render(viewState: ViewState, composer: Composer, changed: Int) {
        composer.startRestartGroup(-218406283)
        val node = Node("ViewState")
        node.props["state"] = viewState
        composer.emit(node)
        composer.endRestartGroup()?.d = shoppay.ProgressLambda(viewState, changed, 1)
    }
}
