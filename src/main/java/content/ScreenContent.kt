package content

import runtime.Composer
import runtime.Node
import state.ScreenState

/** Shows the screen's title and the name of each institution in it. */
fun ScreenContent(state: ScreenState, composer: Composer, changed: Int) {
    composer.emit(Node("Text").also { it.props["text"] = state.title })
    for (institution in state.institutions) {
        composer.emit(Node("Text").also { it.props["text"] = institution.c })
    }
}
