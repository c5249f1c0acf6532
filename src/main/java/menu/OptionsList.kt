package menu

import runtime.Composer
import runtime.Node

/** A column with one clickable entry per item; a click hands the item to onItemClick. */
fun OptionsList(items: List<*>, onItemClick: (Any?) -> Unit) {
    val composer = Composer.currentComposer
    composer.beginEmit(Node("Column"))
    for (item in items) {
        app.ui.components.drawText(composer, item.toString(), androidx.compose.foundation.b_2.c(androidx.compose.ui.d_2, true, null, { onItemClick(item) }, 0))
    }
    composer.endEmit()
}
