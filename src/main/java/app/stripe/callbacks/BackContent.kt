package app.stripe.callbacks

/** The back control of a screen: while visible, a Back button that runs the callback. */
open class BackContent {
    open fun render(visible: Boolean, callback: Function0<Unit>, composer: L0.j_2, changed: Int) {
        if (!visible) return
        val node = runtime.Node("IconButton")
        node.props["description"] = strings.StringResources.stringResource(composer, app.R.string.sheet_back)
        node.props["onClick"] = callback
        composer.emit(node)
    }
}
