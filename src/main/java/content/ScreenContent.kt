package content

import app.ui.button.RippleClickableModifier
import app.ui.components.drawText
import app.ui.components.onClick
import runtime.Composer
import state.ScreenState

/** Shows the screen's title and the name of each institution in it, as a row that selects it. */
fun ScreenContent(state: ScreenState, composer: Composer, changed: Int) {
    drawText(composer, state.title)
    for (institution in state.institutions) {
        val row = androidx.compose.ui.c_2.a(androidx.compose.ui.d_2, null, RippleClickableModifier(onClick { state.onSelect(institution) }, true))
        drawText(composer, institution.c, androidx.compose.ui.c_2.c(composer, row))
    }
}
