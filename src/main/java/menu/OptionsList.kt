package menu

import runtime.Composer
import runtime.Node

/** A column with one clickable entry per item; a click hands the item to onItemClick. */
fun OptionsList(items: List<*>, onItemClick: (Any?) -> Unit) {
    val composer = Composer.currentComposer
    composer.beginEmit(Node("Column"))
    for (item in items) {
        val entry = Node("Text")
        entry.props["text"] = item.toString()
        entry.props["onClick"] = { onItemClick(item) }
        composer.emit(entry)
    }
    composer.endEmit()
}
