package app.ui.components

/** Lays [content] out in a content column of its own. */
fun ContentWrapper(content: T0.a_2, composer: runtime.Composer, changed: Int) {
    val column = runtime.Node("Content")
    column.props["layout"] = "Column"
    composer.beginEmit(column)
    content.invoke(composer, changed and 14)
    composer.endEmit()
}
